package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.databinding.ActivityPhotoTextSettingBindingImpl;
import cn.com.dorlatec.me.databinding.DialogSetPriceBindingImpl;

/**
 * The services screens' layouts of the me module, bound the way the me module's mapper binds them,
 * until that mapper is in the build (see {@link DataBinderMapperImpl}). None of them has variables.
 */
class ServicesLayouts extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    if (layoutId == R.layout.activity_photo_text_setting) {
      checkTag(tag, "activity_photo_text_setting");
      return new ActivityPhotoTextSettingBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_set_price) {
      checkTag(tag, "dialog_set_price");
      return new DialogSetPriceBindingImpl(component, view);
    }
    return null;
  }

  private static void checkTag(Object tag, String layout) {
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_photo_text_setting_0".equals(tag)) {
      return R.layout.activity_photo_text_setting;
    }
    if ("layout/dialog_set_price_0".equals(tag)) {
      return R.layout.dialog_set_price;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
