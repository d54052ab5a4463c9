package cn.com.dorlatec.dossier;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.dossier.databinding.ActivityCamera2BindingImpl;
import cn.com.dorlatec.dossier.databinding.ActivityMedicalOrderDetailBindingImpl;
import cn.com.dorlatec.dossier.databinding.ActivitySendSmsBindingImpl;
import cn.com.dorlatec.dossier.databinding.ActivityVideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the dossier module's data-binding layouts (and their "layout/<name>_0" root tags) to its
 * binding classes. Layouts it does not know yield null or 0, so other mappers can be asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCAMERA2 = 1;

  private static final int LAYOUT_ACTIVITYMEDICALORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSENDSMS = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_2, LAYOUT_ACTIVITYCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_order_detail, LAYOUT_ACTIVITYMEDICALORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_sms, LAYOUT_ACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA2: {
          if ("layout/activity_camera_2_0".equals(tag)) {
            return new ActivityCamera2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALORDERDETAIL: {
          if ("layout/activity_medical_order_detail_0".equals(tag)) {
            return new ActivityMedicalOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDSMS: {
          if ("layout/activity_send_sms_0".equals(tag)) {
            return new ActivitySendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrivan.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "medicalOrder");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_camera_2_0", R.layout.activity_camera_2);
      sKeys.put("layout/activity_medical_order_detail_0", R.layout.activity_medical_order_detail);
      sKeys.put("layout/activity_send_sms_0", R.layout.activity_send_sms);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
    }
  }
}
