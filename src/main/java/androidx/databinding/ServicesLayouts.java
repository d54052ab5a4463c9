package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.databinding.ActivityBankBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityPhotoTextSettingBindingImpl;
import cn.com.dorlatec.me.databinding.DialogBankEditBindingImpl;
import cn.com.dorlatec.me.databinding.DialogSetPriceBindingImpl;
import cn.com.dorlatec.me.databinding.ItemBankBindingImpl;

/**
 * The services screens' layouts of the me module, bound the way the me module's mapper binds them,
 * until that mapper is in the build (see {@link DataBinderMapperImpl}).
 */
class ServicesLayouts extends DataBinderMapper {

  private static final class Entry {
    final String name;
    final BiFunction<DataBindingComponent, View, ViewDataBinding> binder;

    Entry(String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
      this.name = name;
      this.binder = binder;
    }
  }

  private static final SparseArray<Entry> LAYOUTS = new SparseArray<>();

  static {
    LAYOUTS.put(R.layout.activity_bank, new Entry("activity_bank", ActivityBankBindingImpl::new));
    LAYOUTS.put(R.layout.activity_photo_text_setting,
        new Entry("activity_photo_text_setting", ActivityPhotoTextSettingBindingImpl::new));
    LAYOUTS.put(R.layout.dialog_bank_edit, new Entry("dialog_bank_edit", DialogBankEditBindingImpl::new));
    LAYOUTS.put(R.layout.dialog_set_price, new Entry("dialog_set_price", DialogSetPriceBindingImpl::new));
    LAYOUTS.put(R.layout.item_bank, new Entry("item_bank", ItemBankBindingImpl::new));
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Entry entry = LAYOUTS.get(layoutId);
    if (entry == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + entry.name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + entry.name + " is invalid. Received: " + tag);
    }
    return entry.binder.apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < LAYOUTS.size(); i++) {
      if (("layout/" + LAYOUTS.valueAt(i).name + "_0").equals(tag)) {
        return LAYOUTS.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR.vm) return "vm";
    if (localId == BR.adapter) return "adapter";
    if (localId == BR.item) return "item";
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
