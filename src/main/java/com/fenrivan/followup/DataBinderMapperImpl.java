/*
 * Maps this module's 40 layout resource ids and root view tags to their data-binding classes, and
 * binding variable ids to their names. getDataBinder turns an R.layout id into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one "layout/<name>_0"
 * string that layout accepts, and constructs the matching BindingImpl. getLayoutId runs the other
 * way, from tag to R.layout id, through a HashMap in a nested holder class, and
 * convertBrIdToString reads names from a second holder. collectDependencies returns seven mappers
 * from other packages for the caller to use alongside this one. Four lists must stay in step for
 * each layout: the LAYOUT_ constant, its put in the static block, its switch case, and its tag
 * entry.
 */
package com.fenrivan.followup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.databinding.ActivityChatReportBindingImpl;
import com.fenrivan.followup.databinding.ActivityDangerousnessDetailBindingImpl;
import com.fenrivan.followup.databinding.ActivityDossierDetailBindingImpl;
import com.fenrivan.followup.databinding.ActivityEditNameBindingImpl;
import com.fenrivan.followup.databinding.ActivityEditPersonalInfoBindingImpl;
import com.fenrivan.followup.databinding.ActivityExpertChatBindingImpl;
import com.fenrivan.followup.databinding.ActivityExpertInfoBindingImpl;
import com.fenrivan.followup.databinding.ActivityFormListBindingImpl;
import com.fenrivan.followup.databinding.ActivityFormListPatientBindingImpl;
import com.fenrivan.followup.databinding.ActivityGroupInfoBindingImpl;
import com.fenrivan.followup.databinding.ActivityHisPatientBindingImpl;
import com.fenrivan.followup.databinding.ActivityLisDetailBindingImpl;
import com.fenrivan.followup.databinding.ActivityMassMessageBindingImpl;
import com.fenrivan.followup.databinding.ActivityMedRecommendListBindingImpl;
import com.fenrivan.followup.databinding.ActivityPhoneConsultDetailBindingImpl;
import com.fenrivan.followup.databinding.ActivityPrescribeStepOneBindingImpl;
import com.fenrivan.followup.databinding.ActivityPrescribeStepThreeBindingImpl;
import com.fenrivan.followup.databinding.ActivityPrescribeStepTwoBindingImpl;
import com.fenrivan.followup.databinding.ActivityRegisterBindingImpl;
import com.fenrivan.followup.databinding.ActivityRisDetailBindingImpl;
import com.fenrivan.followup.databinding.ActivitySearchDiagnoseBindingImpl;
import com.fenrivan.followup.databinding.ActivitySearchMedicineBindingImpl;
import com.fenrivan.followup.databinding.ActivityUpdatePhoneBindingImpl;
import com.fenrivan.followup.databinding.ActivityVideoCallBindingImpl;
import com.fenrivan.followup.databinding.ActivityVideoConsultationListBindingImpl;
import com.fenrivan.followup.databinding.ActivityWorkbenchConfigBindingImpl;
import com.fenrivan.followup.databinding.DialogDossierFilterBindingImpl;
import com.fenrivan.followup.databinding.DialogHomeTopicBindingImpl;
import com.fenrivan.followup.databinding.DialogItemStaTitleBindingImpl;
import com.fenrivan.followup.databinding.DialogQrCodeBindingImpl;
import com.fenrivan.followup.databinding.DialogStaChargeBindingImpl;
import com.fenrivan.followup.databinding.DialogStaDoctorNurseBindingImpl;
import com.fenrivan.followup.databinding.DialogStaFormBindingImpl;
import com.fenrivan.followup.databinding.DialogStaTitleBindingImpl;
import com.fenrivan.followup.databinding.FragmentStatisticsBindingImpl;
import com.fenrivan.followup.databinding.FragmentWorkbenchBindingImpl;
import com.fenrivan.followup.databinding.ItemVideoSfTagBindingImpl;
import com.fenrivan.followup.databinding.ListRowsFollowupBindingImpl;
import com.fenrivan.followup.databinding.PageDossierAddBindingImpl;
import com.fenrivan.followup.databinding.ViewPasswordStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so instances carry no state of their own. The static blocks fill every
 * table once, and the shown methods only read them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 52, one per layout, in the alphabetical order of the layout names (40
   * layouts: the gaps are layouts the tree binds with final view-binding classes).
   * They must stay distinct and above 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHATREPORT = 4;

  /**
   * Each value is also a switch case label, so two constants with the same value would not compile
   * as duplicate labels. Values need not be consecutive, only distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYDANGEROUSNESSDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDOSSIERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYEDITNAME = 7;

  private static final int LAYOUT_ACTIVITYEDITPERSONALINFO = 8;

  /**
   * The jump from 8 to 11 leaves values that no layout here uses, and
   * INTERNAL_LAYOUT_ID_LOOKUP.get can never return them, because it yields only the values put
   * below or 0.
   */
  private static final int LAYOUT_ACTIVITYEXPERTCHAT = 11;

  private static final int LAYOUT_ACTIVITYEXPERTINFO = 12;

  private static final int LAYOUT_ACTIVITYFORMLIST = 13;

  private static final int LAYOUT_ACTIVITYFORMLISTPATIENT = 14;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 15;

  private static final int LAYOUT_ACTIVITYHISPATIENT = 16;

  private static final int LAYOUT_ACTIVITYLISDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMASSMESSAGE = 18;

  private static final int LAYOUT_ACTIVITYMEDRECOMMENDLIST = 19;

  private static final int LAYOUT_ACTIVITYPHONECONSULTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPRESCRIBESTEPONE = 24;

  private static final int LAYOUT_ACTIVITYPRESCRIBESTEPTHREE = 25;

  private static final int LAYOUT_ACTIVITYPRESCRIBESTEPTWO = 26;

  private static final int LAYOUT_ACTIVITYREGISTER = 27;

  private static final int LAYOUT_ACTIVITYRISDETAIL = 28;

  private static final int LAYOUT_ACTIVITYSEARCHDIAGNOSE = 29;

  private static final int LAYOUT_ACTIVITYSEARCHMEDICINE = 30;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 34;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 35;

  private static final int LAYOUT_ACTIVITYVIDEOCONSULTATIONLIST = 36;

  private static final int LAYOUT_ACTIVITYWORKBENCHCONFIG = 37;

  private static final int LAYOUT_DIALOGDOSSIERFILTER = 38;

  private static final int LAYOUT_DIALOGHOMETOPIC = 39;

  private static final int LAYOUT_DIALOGITEMSTATITLE = 40;

  private static final int LAYOUT_DIALOGQRCODE = 41;

  private static final int LAYOUT_DIALOGSTACHARGE = 42;

  private static final int LAYOUT_DIALOGSTADOCTORNURSE = 43;

  private static final int LAYOUT_DIALOGSTAFORM = 44;

  private static final int LAYOUT_DIALOGSTATITLE = 45;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 47;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 48;

  private static final int LAYOUT_ITEMVIDEOSFTAG = 49;

  private static final int LAYOUT_LISTROWSFOLLOWUP = 50;

  private static final int LAYOUT_PAGEDOSSIERADD = 51;

  /**
   * view_password_status is the one layout that the View[] overload of getDataBinder also handles.
   * Its binding is built from an array of root views even when a single view arrives.
   */
  private static final int LAYOUT_VIEWPASSWORDSTATUS = 52;

  /**
   * The initial capacity of 52 is above the 40 layouts below, so the static block fills the array
   * without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Keys are R.layout ids and values are the LAYOUT_ constants above. For example,
    // R.layout.fragment_statistics maps to 47, which selects the FragmentStatisticsBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_chat_report, LAYOUT_ACTIVITYCHATREPORT);
    // A layout that has a switch case but no put here would never reach that case. get would
    // return 0 for it, and getDataBinder would answer null instead of building the binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_dangerousness_detail, LAYOUT_ACTIVITYDANGEROUSNESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_dossier_detail, LAYOUT_ACTIVITYDOSSIERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_edit_personal_info, LAYOUT_ACTIVITYEDITPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_expert_chat, LAYOUT_ACTIVITYEXPERTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_expert_info, LAYOUT_ACTIVITYEXPERTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_form_list, LAYOUT_ACTIVITYFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_form_list_patient, LAYOUT_ACTIVITYFORMLISTPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_his_patient, LAYOUT_ACTIVITYHISPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_lis_detail, LAYOUT_ACTIVITYLISDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_mass_message, LAYOUT_ACTIVITYMASSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_med_recommend_list, LAYOUT_ACTIVITYMEDRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_phone_consult_detail, LAYOUT_ACTIVITYPHONECONSULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_prescribe_step_one, LAYOUT_ACTIVITYPRESCRIBESTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_prescribe_step_three, LAYOUT_ACTIVITYPRESCRIBESTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_prescribe_step_two, LAYOUT_ACTIVITYPRESCRIBESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_ris_detail, LAYOUT_ACTIVITYRISDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_search_diagnose, LAYOUT_ACTIVITYSEARCHDIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_search_medicine, LAYOUT_ACTIVITYSEARCHMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_video_consultation_list, LAYOUT_ACTIVITYVIDEOCONSULTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.activity_workbench_config, LAYOUT_ACTIVITYWORKBENCHCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_dossier_filter, LAYOUT_DIALOGDOSSIERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_home_topic, LAYOUT_DIALOGHOMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_item_sta_title, LAYOUT_DIALOGITEMSTATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_sta_charge, LAYOUT_DIALOGSTACHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_sta_doctor_nurse, LAYOUT_DIALOGSTADOCTORNURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_sta_form, LAYOUT_DIALOGSTAFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.dialog_sta_title, LAYOUT_DIALOGSTATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.item_video_sf_tag, LAYOUT_ITEMVIDEOSFTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.list_rows_followup, LAYOUT_LISTROWSFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.page_dossier_add, LAYOUT_PAGEDOSSIERADD);
    // The order of the puts has no effect on lookups, because SparseIntArray keeps its keys sorted
    // and binary-searches them in get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrivan.followup.R.layout.view_password_status, LAYOUT_VIEWPASSWORDSTATUS);
  }

  /**
   * Builds the binding for a single root view in four steps. It maps layoutId to a local id,
   * returns null if the layout is not one of this module's, requires a non-null tag on the view,
   * and then lets the case for that local id compare the tag with the one literal it accepts.
   * Example: R.layout.activity_edit_name gives 7, so case LAYOUT_ACTIVITYEDITNAME checks for
   * "layout/activity_edit_name_0" and returns a new ActivityEditNameBindingImpl; any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId absent from the table, SparseIntArray.get returns 0. The next check turns
    // that 0 into a null result rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from layouts of other
      // mappers are never inspected by this method.
      final Object tag = view.getTag();
      // A null tag is an error, not a null return, because the layout id says this module owns the
      // view, yet the view has nothing to check that against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 40 local ids in the table has a case below. So once the id is positive,
      // the switch either returns a binding or throws, and only unknown ids reach the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATREPORT: {
          // equals is called on the literal, so a non-String tag fails the test and falls to the
          // throw. So does a tag that differs in any character, including the _0 suffix.
          if ("layout/activity_chat_report_0".equals(tag)) {
            // component is handed to the binding constructor unchanged; this method never reads
            // it, so whatever the caller passes, null included, reaches the binding as is.
            return new ActivityChatReportBindingImpl(component, view);
          }
          // The message carries the received tag, which helps trace a view whose tag names a
          // layout other than the one the caller asked for.
          throw new IllegalArgumentException("The tag for activity_chat_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANGEROUSNESSDETAIL: {
          if ("layout/activity_dangerousness_detail_0".equals(tag)) {
            return new ActivityDangerousnessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dangerousness_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOSSIERDETAIL: {
          if ("layout/activity_dossier_detail_0".equals(tag)) {
            return new ActivityDossierDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dossier_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPERSONALINFO: {
          if ("layout/activity_edit_personal_info_0".equals(tag)) {
            return new ActivityEditPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_personal_info is invalid. Received: " + tag);
        }
        // The expert chat and expert info layouts are separate cases with separate tags. A view
        // tagged for one is rejected when bound as the other, even though their names share a
        // prefix.
        case  LAYOUT_ACTIVITYEXPERTCHAT: {
          if ("layout/activity_expert_chat_0".equals(tag)) {
            return new ActivityExpertChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTINFO: {
          if ("layout/activity_expert_info_0".equals(tag)) {
            return new ActivityExpertInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMLIST: {
          if ("layout/activity_form_list_0".equals(tag)) {
            return new ActivityFormListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMLISTPATIENT: {
          if ("layout/activity_form_list_patient_0".equals(tag)) {
            return new ActivityFormListPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_list_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        // Example: getDataBinder(c, v, R.layout.activity_his_patient) looks up 16, lands in this
        // case, and returns a binding only if v's tag is exactly "layout/activity_his_patient_0".
        case  LAYOUT_ACTIVITYHISPATIENT: {
          if ("layout/activity_his_patient_0".equals(tag)) {
            return new ActivityHisPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_his_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISDETAIL: {
          if ("layout/activity_lis_detail_0".equals(tag)) {
            return new ActivityLisDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lis_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASSMESSAGE: {
          if ("layout/activity_mass_message_0".equals(tag)) {
            return new ActivityMassMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mass_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDRECOMMENDLIST: {
          if ("layout/activity_med_recommend_list_0".equals(tag)) {
            return new ActivityMedRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_med_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECONSULTDETAIL: {
          if ("layout/activity_phone_consult_detail_0".equals(tag)) {
            return new ActivityPhoneConsultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_consult_detail is invalid. Received: " + tag);
        }
        // The three prescribe steps are distinct layouts, each with its own tag and binding class.
        // A view from step one passed with the id of step two throws here instead of binding the
        // wrong class.
        case  LAYOUT_ACTIVITYPRESCRIBESTEPONE: {
          if ("layout/activity_prescribe_step_one_0".equals(tag)) {
            return new ActivityPrescribeStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescribe_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESCRIBESTEPTHREE: {
          if ("layout/activity_prescribe_step_three_0".equals(tag)) {
            return new ActivityPrescribeStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescribe_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESCRIBESTEPTWO: {
          if ("layout/activity_prescribe_step_two_0".equals(tag)) {
            return new ActivityPrescribeStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescribe_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISDETAIL: {
          if ("layout/activity_ris_detail_0".equals(tag)) {
            return new ActivityRisDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ris_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDIAGNOSE: {
          if ("layout/activity_search_diagnose_0".equals(tag)) {
            return new ActivitySearchDiagnoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_diagnose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMEDICINE: {
          if ("layout/activity_search_medicine_0".equals(tag)) {
            return new ActivitySearchMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_medicine is invalid. Received: " + tag);
        }
        // Local ids 31 to 33 are absent from the table, so this case follows 30 directly. The
        // switch matches by value, not by position, so the gap changes nothing.
        case  LAYOUT_ACTIVITYUPDATEPHONE: {
          if ("layout/activity_update_phone_0".equals(tag)) {
            return new ActivityUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCALL: {
          if ("layout/activity_video_call_0".equals(tag)) {
            return new ActivityVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCONSULTATIONLIST: {
          if ("layout/activity_video_consultation_list_0".equals(tag)) {
            return new ActivityVideoConsultationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_consultation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKBENCHCONFIG: {
          if ("layout/activity_workbench_config_0".equals(tag)) {
            return new ActivityWorkbenchConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workbench_config is invalid. Received: " + tag);
        }
        // Dialog layouts use the same checks as activity layouts. The mapper only requires that
        // the layout id and the root view's tag name the same layout.
        case  LAYOUT_DIALOGDOSSIERFILTER: {
          if ("layout/dialog_dossier_filter_0".equals(tag)) {
            return new DialogDossierFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dossier_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMETOPIC: {
          if ("layout/dialog_home_topic_0".equals(tag)) {
            return new DialogHomeTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMSTATITLE: {
          if ("layout/dialog_item_sta_title_0".equals(tag)) {
            return new DialogItemStaTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_sta_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qr_code_0".equals(tag)) {
            return new DialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTACHARGE: {
          if ("layout/dialog_sta_charge_0".equals(tag)) {
            return new DialogStaChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sta_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTADOCTORNURSE: {
          if ("layout/dialog_sta_doctor_nurse_0".equals(tag)) {
            return new DialogStaDoctorNurseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sta_doctor_nurse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAFORM: {
          if ("layout/dialog_sta_form_0".equals(tag)) {
            return new DialogStaFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sta_form is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATITLE: {
          if ("layout/dialog_sta_title_0".equals(tag)) {
            return new DialogStaTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sta_title is invalid. Received: " + tag);
        }
        // The static block's example ends here: R.layout.fragment_statistics maps to 47, and this
        // case then needs the tag "layout/fragment_statistics_0".
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBENCH: {
          if ("layout/fragment_workbench_0".equals(tag)) {
            return new FragmentWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSFTAG: {
          if ("layout/item_video_sf_tag_0".equals(tag)) {
            return new ItemVideoSfTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_sf_tag is invalid. Received: " + tag);
        }
        // Rows of a list are bound one view at a time through this same path. Each inflated row
        // must carry its own tag, or the null-tag check above throws.
        case  LAYOUT_LISTROWSFOLLOWUP: {
          if ("layout/list_rows_followup_0".equals(tag)) {
            return new ListRowsFollowupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_rows_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEDOSSIERADD: {
          if ("layout/page_dossier_add_0".equals(tag)) {
            return new PageDossierAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_dossier_add is invalid. Received: " + tag);
        }
        // This case wraps the single view in a one-element array, unlike all the others, because
        // ViewPasswordStatusBindingImpl is constructed from an array of root views. The View[]
        // overload below calls the same constructor with the caller's array.
        case  LAYOUT_VIEWPASSWORDSTATUS: {
          if ("layout/view_password_status_0".equals(tag)) {
            return new ViewPasswordStatusBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_password_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, for instance an id that
    // belongs to one of the mappers listed in collectDependencies.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views. It builds a binding only for
   * view_password_status. Any other known layout passes the id check but has no case here, so it
   * falls out of the switch and gets null, even though the single-view overload has a case for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so unknown ids again read as 0 and end in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on a layout this module claims throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPASSWORDSTATUS: {
          if ("layout/view_password_status_0".equals(tag)) {
            // The whole array, not just views[0], is passed to the binding, so its other views
            // reach the constructor unchecked.
            return new ViewPasswordStatusBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_password_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for every known id other than view_password_status.
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id. Returns 0 for a null tag and for any tag not
   * listed in InnerLayoutIdLookup, so callers must treat 0 as "unknown here". For example,
   * "layout/fragment_statistics_0" returns R.layout.fragment_statistics.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag never reaches the map, so InnerLayoutIdLookup is not initialised by a call that
    // passes null.
    if (tag == null) {
      return 0;
    }
    // This first access initialises InnerLayoutIdLookup, which fills the 40-entry map once per
    // class loader.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException. The explicit null test turns a
    // missing tag into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null for an id outside 0 to 24,
   * because SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys initialises InnerBrLookup, which runs its static block and stores
    // all 25 names once. Later calls only read the array, and an absent id yields null, which is
    // returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns seven mappers, and the initial capacity of 7 equals the number of add calls, so the
   * list never grows. Each call creates new mapper objects, so two calls give two distinct sets.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the data-binding library's base adapters mapper. The other six belong to
    // other packages, each answering for its own layouts and variable ids.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.dossier.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.me.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrivan.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Being a nested holder, it is
   * initialised only on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 25 matches ids 0 to 24 (emr, added later, takes 24).
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is the library's BR._all entry, which stands for every property rather than one named
      // variable.
      sKeys.put(0, "_all");
      // Ids are dense, with no gaps, so every value from 0 to 24 returns a name.
      sKeys.put(1, "adapter");
      // Each date filter appears as an End and a Start variable on adjacent ids, for example 2 and
      // 3 for childbirthDate. convertBrIdToString can tell them apart only by id.
      sKeys.put(2, "childbirthDateEnd");
      sKeys.put(3, "childbirthDateStart");
      sKeys.put(4, "dueDateEnd");
      sKeys.put(5, "dueDateStart");
      sKeys.put(6, "genderDesc");
      sKeys.put(7, "hint");
      sKeys.put(8, "inCsmDateEnd");
      sKeys.put(9, "inCsmDateStart");
      sKeys.put(10, "inHosDateEnd");
      sKeys.put(11, "inHosDateStart");
      sKeys.put(12, "item");
      sKeys.put(13, "medicalOrder");
      sKeys.put(14, "outHosDateEnd");
      sKeys.put(15, "outHosDateStart");
      // Names here are plain strings. Renaming a variable means changing this string and the id it
      // is stored under together, or convertBrIdToString returns a stale name.
      sKeys.put(16, "params");
      sKeys.put(17, "service");
      sKeys.put(18, "surgeDateEnd");
      sKeys.put(19, "surgeDateStart");
      sKeys.put(20, "title");
      sKeys.put(21, "treatDateEnd");
      sKeys.put(22, "treatDateStart");
      sKeys.put(23, "vm");
      // Ids 1 to 23 follow the alphabetical order of their names, but 24 does not. Lookups go by
      // id only, so the order of the names has no effect on results.
      sKeys.put(24, "emr");
    }
  }

  /**
   * Tag to layout id table, kept in a nested holder so that neither the HashMap nor the 40 strings
   * are created until getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is given as 52 entries (40 are put), but HashMap's default load factor of 0.75 means the
     * table may still resize once while the static block fills it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Keys are the same literals the getDataBinder cases compare against. A tag accepted there
      // therefore maps back here to the same layout id, and changing one literal without the other
      // breaks that round trip.
      sKeys.put("layout/activity_chat_report_0", com.fenrivan.followup.R.layout.activity_chat_report);
      sKeys.put("layout/activity_dangerousness_detail_0", com.fenrivan.followup.R.layout.activity_dangerousness_detail);
      sKeys.put("layout/activity_dossier_detail_0", com.fenrivan.followup.R.layout.activity_dossier_detail);
      sKeys.put("layout/activity_edit_name_0", com.fenrivan.followup.R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_personal_info_0", com.fenrivan.followup.R.layout.activity_edit_personal_info);
      sKeys.put("layout/activity_expert_chat_0", com.fenrivan.followup.R.layout.activity_expert_chat);
      sKeys.put("layout/activity_expert_info_0", com.fenrivan.followup.R.layout.activity_expert_info);
      sKeys.put("layout/activity_form_list_0", com.fenrivan.followup.R.layout.activity_form_list);
      sKeys.put("layout/activity_form_list_patient_0", com.fenrivan.followup.R.layout.activity_form_list_patient);
      sKeys.put("layout/activity_group_info_0", com.fenrivan.followup.R.layout.activity_group_info);
      sKeys.put("layout/activity_his_patient_0", com.fenrivan.followup.R.layout.activity_his_patient);
      sKeys.put("layout/activity_lis_detail_0", com.fenrivan.followup.R.layout.activity_lis_detail);
      sKeys.put("layout/activity_mass_message_0", com.fenrivan.followup.R.layout.activity_mass_message);
      sKeys.put("layout/activity_med_recommend_list_0", com.fenrivan.followup.R.layout.activity_med_recommend_list);
      sKeys.put("layout/activity_phone_consult_detail_0", com.fenrivan.followup.R.layout.activity_phone_consult_detail);
      sKeys.put("layout/activity_prescribe_step_one_0", com.fenrivan.followup.R.layout.activity_prescribe_step_one);
      sKeys.put("layout/activity_prescribe_step_three_0", com.fenrivan.followup.R.layout.activity_prescribe_step_three);
      sKeys.put("layout/activity_prescribe_step_two_0", com.fenrivan.followup.R.layout.activity_prescribe_step_two);
      sKeys.put("layout/activity_register_0", com.fenrivan.followup.R.layout.activity_register);
      sKeys.put("layout/activity_ris_detail_0", com.fenrivan.followup.R.layout.activity_ris_detail);
      sKeys.put("layout/activity_search_diagnose_0", com.fenrivan.followup.R.layout.activity_search_diagnose);
      sKeys.put("layout/activity_search_medicine_0", com.fenrivan.followup.R.layout.activity_search_medicine);
      sKeys.put("layout/activity_update_phone_0", com.fenrivan.followup.R.layout.activity_update_phone);
      sKeys.put("layout/activity_video_call_0", com.fenrivan.followup.R.layout.activity_video_call);
      sKeys.put("layout/activity_video_consultation_list_0", com.fenrivan.followup.R.layout.activity_video_consultation_list);
      sKeys.put("layout/activity_workbench_config_0", com.fenrivan.followup.R.layout.activity_workbench_config);
      sKeys.put("layout/dialog_dossier_filter_0", com.fenrivan.followup.R.layout.dialog_dossier_filter);
      sKeys.put("layout/dialog_home_topic_0", com.fenrivan.followup.R.layout.dialog_home_topic);
      sKeys.put("layout/dialog_item_sta_title_0", com.fenrivan.followup.R.layout.dialog_item_sta_title);
      sKeys.put("layout/dialog_qr_code_0", com.fenrivan.followup.R.layout.dialog_qr_code);
      sKeys.put("layout/dialog_sta_charge_0", com.fenrivan.followup.R.layout.dialog_sta_charge);
      sKeys.put("layout/dialog_sta_doctor_nurse_0", com.fenrivan.followup.R.layout.dialog_sta_doctor_nurse);
      sKeys.put("layout/dialog_sta_form_0", com.fenrivan.followup.R.layout.dialog_sta_form);
      sKeys.put("layout/dialog_sta_title_0", com.fenrivan.followup.R.layout.dialog_sta_title);
      sKeys.put("layout/fragment_statistics_0", com.fenrivan.followup.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_workbench_0", com.fenrivan.followup.R.layout.fragment_workbench);
      sKeys.put("layout/item_video_sf_tag_0", com.fenrivan.followup.R.layout.item_video_sf_tag);
      sKeys.put("layout/list_rows_followup_0", com.fenrivan.followup.R.layout.list_rows_followup);
      sKeys.put("layout/page_dossier_add_0", com.fenrivan.followup.R.layout.page_dossier_add);
      // Last of the 40 entries. getLayoutId returns 0 for any tag not put in this block.
      sKeys.put("layout/view_password_status_0", com.fenrivan.followup.R.layout.view_password_status);
    }
  }
}
