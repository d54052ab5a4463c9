/*
 * Maps this module's layouts and view tags to their generated binding classes for the data binding
 * library. A static SparseIntArray turns each R.layout id into a private number from 1 to 31.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching *BindingImpl. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a HashMap in a nested class that is loaded on first
 * use. convertBrIdToString reads a separate seven-entry table of names, and collectDependencies
 * returns mapper instances from five other packages for the library to consult as well.
 */
package cn.com.dorlatec.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.databinding.ActivityAboutBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityAddSchedulingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityBankBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityBillBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityChangePasswordBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityChangePhoneBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityClinicSettingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityCodeLoginBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityForgetPasswordBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityLoginBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityPhotoTextSettingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivitySettingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityTelephoneSettingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityVideoSchedulingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityVideoSettingBindingImpl;
import cn.com.dorlatec.me.databinding.ActivityVisitTimeBindingImpl;
import cn.com.dorlatec.me.databinding.DialogAgreementBindingImpl;
import cn.com.dorlatec.me.databinding.DialogBankEditBindingImpl;
import cn.com.dorlatec.me.databinding.DialogCannotReceiveBindingImpl;
import cn.com.dorlatec.me.databinding.DialogDecryptAlertBindingImpl;
import cn.com.dorlatec.me.databinding.DialogModifyPhoneBindingImpl;
import cn.com.dorlatec.me.databinding.DialogServiceNoticeBindingImpl;
import cn.com.dorlatec.me.databinding.DialogSetPriceBindingImpl;
import cn.com.dorlatec.me.databinding.DialogTelephoneSettingBindingImpl;
import cn.com.dorlatec.me.databinding.DialogUnregisterBindingImpl;
import cn.com.dorlatec.me.databinding.DialogVisitTimeBindingImpl;
import cn.com.dorlatec.me.databinding.FragmentMeBindingImpl;
import cn.com.dorlatec.me.databinding.ItemBankBindingImpl;
import cn.com.dorlatec.me.databinding.ItemBillBindingImpl;
import cn.com.dorlatec.me.databinding.ItemTelephoneSettingBindingImpl;
import cn.com.dorlatec.me.databinding.ItemVisitTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a
   * missing key. getDataBinder relies on 0 meaning "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDSCHEDULING = 2;

  private static final int LAYOUT_ACTIVITYBANK = 3;

  private static final int LAYOUT_ACTIVITYBILL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 6;

  private static final int LAYOUT_ACTIVITYCLINICSETTING = 7;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPHOTOTEXTSETTING = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYTELEPHONESETTING = 13;

  private static final int LAYOUT_ACTIVITYVIDEOSCHEDULING = 14;

  private static final int LAYOUT_ACTIVITYVIDEOSETTING = 15;

  private static final int LAYOUT_ACTIVITYVISITTIME = 16;

  private static final int LAYOUT_DIALOGAGREEMENT = 17;

  private static final int LAYOUT_DIALOGBANKEDIT = 18;

  private static final int LAYOUT_DIALOGCANNOTRECEIVE = 19;

  private static final int LAYOUT_DIALOGDECRYPTALERT = 20;

  private static final int LAYOUT_DIALOGMODIFYPHONE = 21;

  private static final int LAYOUT_DIALOGSERVICENOTICE = 22;

  private static final int LAYOUT_DIALOGSETPRICE = 23;

  private static final int LAYOUT_DIALOGTELEPHONESETTING = 24;

  private static final int LAYOUT_DIALOGUNREGISTER = 25;

  private static final int LAYOUT_DIALOGVISITTIME = 26;

  private static final int LAYOUT_FRAGMENTME = 27;

  private static final int LAYOUT_ITEMBANK = 28;

  private static final int LAYOUT_ITEMBILL = 29;

  private static final int LAYOUT_ITEMTELEPHONESETTING = 30;

  private static final int LAYOUT_ITEMVISITTIME = 31;

  /**
   * The initial capacity of 31 matches the 31 put calls below, so filling the table needs no
   * regrowth. The map is written only in the static initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each entry maps an R.layout resource id to its private number. A layout must appear both
    // here and in a switch case below, or getDataBinder cannot build a binding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_scheduling, LAYOUT_ACTIVITYADDSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank, LAYOUT_ACTIVITYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinic_setting, LAYOUT_ACTIVITYCLINICSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_text_setting, LAYOUT_ACTIVITYPHOTOTEXTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_telephone_setting, LAYOUT_ACTIVITYTELEPHONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_scheduling, LAYOUT_ACTIVITYVIDEOSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_setting, LAYOUT_ACTIVITYVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_time, LAYOUT_ACTIVITYVISITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bank_edit, LAYOUT_DIALOGBANKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cannot_receive, LAYOUT_DIALOGCANNOTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_decrypt_alert, LAYOUT_DIALOGDECRYPTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_phone, LAYOUT_DIALOGMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_notice, LAYOUT_DIALOGSERVICENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_price, LAYOUT_DIALOGSETPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_telephone_setting, LAYOUT_DIALOGTELEPHONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unregister, LAYOUT_DIALOGUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_time, LAYOUT_DIALOGVISITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_telephone_setting, LAYOUT_ITEMTELEPHONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_time, LAYOUT_ITEMVISITTIME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup yields 0 for any resource id not registered above, for example a layout from
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. Unknown ids fall through to return null without
    // the view's tag ever being read.
    if(localizedLayoutId > 0) {
      // The inflated root view carries a tag naming the layout it came from. The code needs that
      // tag to confirm the view matches the requested layout before it binds to it.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so the call fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one exact string, build the binding on
      // a match, and otherwise throw. For example, R.layout.item_bill becomes 29, which selects
      // LAYOUT_ITEMBILL, and the tag "layout/item_bill_0" yields a new ItemBillBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant is on the left of equals, so a tag that is not a String simply fails the
          // match and does not throw a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A present but different tag, for example one naming another layout, is treated as a
          // caller error. No binding is built, and the received tag is quoted in the message.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSCHEDULING: {
          if ("layout/activity_add_scheduling_0".equals(tag)) {
            return new ActivityAddSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANK: {
          if ("layout/activity_bank_0".equals(tag)) {
            return new ActivityBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLINICSETTING: {
          if ("layout/activity_clinic_setting_0".equals(tag)) {
            return new ActivityClinicSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clinic_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOTEXTSETTING: {
          if ("layout/activity_photo_text_setting_0".equals(tag)) {
            return new ActivityPhotoTextSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_text_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEPHONESETTING: {
          if ("layout/activity_telephone_setting_0".equals(tag)) {
            return new ActivityTelephoneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_telephone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSCHEDULING: {
          if ("layout/activity_video_scheduling_0".equals(tag)) {
            return new ActivityVideoSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSETTING: {
          if ("layout/activity_video_setting_0".equals(tag)) {
            return new ActivityVideoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITTIME: {
          if ("layout/activity_visit_time_0".equals(tag)) {
            return new ActivityVisitTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_time is invalid. Received: " + tag);
        }
        // The dialog layouts use the same rule as the activity layouts: only the exact "_0" tag
        // string is accepted.
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBANKEDIT: {
          if ("layout/dialog_bank_edit_0".equals(tag)) {
            return new DialogBankEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANNOTRECEIVE: {
          if ("layout/dialog_cannot_receive_0".equals(tag)) {
            return new DialogCannotReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cannot_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDECRYPTALERT: {
          if ("layout/dialog_decrypt_alert_0".equals(tag)) {
            return new DialogDecryptAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_decrypt_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYPHONE: {
          if ("layout/dialog_modify_phone_0".equals(tag)) {
            return new DialogModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICENOTICE: {
          if ("layout/dialog_service_notice_0".equals(tag)) {
            return new DialogServiceNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETPRICE: {
          if ("layout/dialog_set_price_0".equals(tag)) {
            return new DialogSetPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTELEPHONESETTING: {
          if ("layout/dialog_telephone_setting_0".equals(tag)) {
            return new DialogTelephoneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_telephone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNREGISTER: {
          if ("layout/dialog_unregister_0".equals(tag)) {
            return new DialogUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVISITTIME: {
          if ("layout/dialog_visit_time_0".equals(tag)) {
            return new DialogVisitTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_visit_time is invalid. Received: " + tag);
        }
        // The fragment layout is handled the same way, with one accepted tag and no fallback
        // binding class.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // The item layouts follow the same one-tag rule, so each inflated row's root must carry
        // its own exact tag.
        case  LAYOUT_ITEMBANK: {
          if ("layout/item_bank_0".equals(tag)) {
            return new ItemBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILL: {
          if ("layout/item_bill_0".equals(tag)) {
            return new ItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPHONESETTING: {
          if ("layout/item_telephone_setting_0".equals(tag)) {
            return new ItemTelephoneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_telephone_setting is invalid. Received: " + tag);
        }
        // This is the last registered layout. A new layout added to INTERNAL_LAYOUT_ID_LOOKUP
        // needs a matching case here, or the switch ends without a match.
        case  LAYOUT_ITEMVISITTIME: {
          if ("layout/item_visit_time_0".equals(tag)) {
            return new ItemVisitTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_time is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for unregistered layout ids and for a registered number that no case
    // handles. In both cases the caller gets null and no exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 means the layout does not belong to this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout with an untagged first view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a multi-view binding here, so a tagged view of a known layout also ends with
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers test for 0 and
    // never for null.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads the nested class, which fills its map on the first
    // call only.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw, so the null check comes first and unregistered
    // tags become 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below. A new list holding new mapper
    // instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each dependency is another package's own DataBinderMapperImpl, which answers for the layouts
    // and ids registered in that package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrivan.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialized on first access to sKeys, so the name table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 7 matches the seven entries put below. The table is filled once in
     * the static block and only read after that.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is "_all", as in BR. Keys 1 to 6 follow in alphabetical order over this table's own
      // seven names, so a key and the BR constant of the same name can differ.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "hint");
      sKeys.put(3, "item");
      sKeys.put(4, "service");
      sKeys.put(5, "title");
      sKeys.put(6, "vm");
    }
  }

  /**
   * This holder class is loaded on the first getLayoutId call with a non-null tag, which keeps the
   * 31-entry HashMap from being built before it is needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap is created with a capacity of 31 entries and filled once in the static block,
     * after which it is only read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the exact tag string that getDataBinder accepts for that layout, so the two
      // tables must stay in step: a tag added in one place also has to be added in the other.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_scheduling_0", R.layout.activity_add_scheduling);
      sKeys.put("layout/activity_bank_0", R.layout.activity_bank);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_clinic_setting_0", R.layout.activity_clinic_setting);
      sKeys.put("layout/activity_code_login_0", R.layout.activity_code_login);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_photo_text_setting_0", R.layout.activity_photo_text_setting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_telephone_setting_0", R.layout.activity_telephone_setting);
      sKeys.put("layout/activity_video_scheduling_0", R.layout.activity_video_scheduling);
      sKeys.put("layout/activity_video_setting_0", R.layout.activity_video_setting);
      sKeys.put("layout/activity_visit_time_0", R.layout.activity_visit_time);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_bank_edit_0", R.layout.dialog_bank_edit);
      sKeys.put("layout/dialog_cannot_receive_0", R.layout.dialog_cannot_receive);
      sKeys.put("layout/dialog_decrypt_alert_0", R.layout.dialog_decrypt_alert);
      sKeys.put("layout/dialog_modify_phone_0", R.layout.dialog_modify_phone);
      sKeys.put("layout/dialog_service_notice_0", R.layout.dialog_service_notice);
      sKeys.put("layout/dialog_set_price_0", R.layout.dialog_set_price);
      sKeys.put("layout/dialog_telephone_setting_0", R.layout.dialog_telephone_setting);
      sKeys.put("layout/dialog_unregister_0", R.layout.dialog_unregister);
      sKeys.put("layout/dialog_visit_time_0", R.layout.dialog_visit_time);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/item_bank_0", R.layout.item_bank);
      sKeys.put("layout/item_bill_0", R.layout.item_bill);
      sKeys.put("layout/item_telephone_setting_0", R.layout.item_telephone_setting);
      // The last entry completes the 31 tag-to-layout pairs, one for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_visit_time_0", R.layout.item_visit_time);
    }
  }
}
