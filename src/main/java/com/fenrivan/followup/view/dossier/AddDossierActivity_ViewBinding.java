/*
 * Connects the views of an AddDossierActivity layout to that activity's fields, and sends clicks
 * on fourteen of those views to the activity's single onViewClicked method. The constructor looks
 * up every view by id in a source view tree and stops at once if any view is missing or has the
 * wrong type. For each clickable view it also keeps a private reference, so the listener can be
 * removed later. unbind reverses the work: it clears the activity's view fields, removes the
 * listeners and drops the activity reference, and it may run only once per binding. Create the
 * binding after the activity's content view is set, and call unbind before those views are thrown
 * away.
 */
package com.fenrivan.followup.view.dossier;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

/**
 * Each instance is tied to one activity and one view tree; create a new instance to bind again
 * after unbind.
 */
public class AddDossierActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in. The constructor sets it and unbind sets it to null,
     * so it also records whether the binding is still live.
     */
    private AddDossierActivity target;

    /**
     * Holds the view bound to tvSex so unbind can remove its click listener even after
     * target.tvSex has been set to null.
     */
    private View view7f09084b;

    /**
     * Holds the view bound to ivScanId, used only for removing its listener in unbind.
     */
    private View view7f0902a6;

    /**
     * Holds the view bound to tvMaritalStatus, for listener removal in unbind.
     */
    private View view7f0907b4;

    /**
     * Holds the view bound to tvDegree, for listener removal in unbind.
     */
    private View view7f090746;

    /**
     * Holds the view bound to tvVisitDate, for listener removal in unbind.
     */
    private View view7f0908aa;

    /**
     * Holds the view bound to tvDefaultTitle, for listener removal in unbind.
     */
    private View view7f090745;

    /**
     * Holds the view bound to tvSurgeryDate, for listener removal in unbind.
     */
    private View view7f090876;

    /**
     * Holds the view bound to ivDiagnose, for listener removal in unbind.
     */
    private View view7f090265;

    /**
     * Holds the view bound to tvInHosDate, for listener removal in unbind.
     */
    private View view7f09079e;

    /**
     * Holds the view bound to tvDischargeDate, for listener removal in unbind.
     */
    private View view7f090750;

    /**
     * Holds the view bound to tvBirthDate, for listener removal in unbind.
     */
    private View view7f09070d;

    /**
     * Holds the view bound to tvLastMensesDate, for listener removal in unbind.
     */
    private View view7f0907a6;

    /**
     * Holds the view bound to tvChildbirthDate, for listener removal in unbind.
     */
    private View view7f090721;

    /**
     * Holds the view bound to photoCapture, the fourteenth clickable view, for listener removal in
     * unbind.
     */
    private View view7f0904dd;

    /**
     * Searches the window's decor view, so the whole window hierarchy is the search root. Before
     * setContentView the layout ids are not present, and the first required lookup would throw.
     */
    public AddDossierActivity_ViewBinding(AddDossierActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any source tree that contains every id used below. Lookups run in order, and the
     * first missing view throws, leaving the earlier fields set and the later ones unset.
     */
    public AddDossierActivity_ViewBinding(final AddDossierActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the uncast view between the lookup, the cast,
        // storing the private field and attaching the listener.
        View view;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, with the quoted field
        // description in its message, when the id is absent or the view is not of the given class.
        // Removing one of these ids from the layout therefore fails when binding, not later with a
        // null field.
        target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Clickable views are looked up in two steps, first findRequiredView and then castView.
        // This keeps the plain View for the private field and the listener, while the activity
        // field gets the cast type. The description names both the field and the method, so a
        // failure message shows which click binding broke.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view7f09084b = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its
        // re-enable step from the previous click has run on the main thread, so a fast double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fourteen listeners forward to the same method and pass the clicked view, so
                // the activity must tell the sources apart itself. The anonymous listener captures
                // the final target, which means the view keeps the activity reachable until unbind
                // removes the listener.
                target.onViewClicked(p0);
            }
        });
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        target.ivCardMust = Utils.findRequiredViewAsType(source, R.id.iv_card_required, "field 'ivCardMust'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_scan_id, "field 'ivScanId' and method 'onViewClicked'");
        target.ivScanId = Utils.castView(view, R.id.iv_scan_id, "field 'ivScanId'", ImageView.class);
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
        target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
        target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
        target.llNation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'llNation'", LinearLayout.class);
        target.etEthnic = Utils.findRequiredViewAsType(source, R.id.et_ethnic, "field 'etEthnic'", EditText.class);
        target.llEthnic = Utils.findRequiredViewAsType(source, R.id.ll_ethnic, "field 'llEthnic'", LinearLayout.class);
        target.llNationEthnic = Utils.findRequiredViewAsType(source, R.id.ll_nation_ethnic, "field 'llNationEthnic'", LinearLayout.class);
        target.etOrigin = Utils.findRequiredViewAsType(source, R.id.et_origin, "field 'etOrigin'", EditText.class);
        target.llOrigin = Utils.findRequiredViewAsType(source, R.id.ll_origin, "field 'llOrigin'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus' and method 'onViewClicked'");
        target.tvMaritalStatus = Utils.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
        view7f0907b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMaritalStatus = Utils.findRequiredViewAsType(source, R.id.ll_marital_status, "field 'llMaritalStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onViewClicked'");
        target.tvDegree = Utils.castView(view, R.id.tv_degree, "field 'tvDegree'", TextView.class);
        view7f090746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDegree = Utils.findRequiredViewAsType(source, R.id.ll_degree, "field 'llDegree'", LinearLayout.class);
        target.etCareer = Utils.findRequiredViewAsType(source, R.id.et_career, "field 'etCareer'", EditText.class);
        target.llCareer = Utils.findRequiredViewAsType(source, R.id.ll_career, "field 'llCareer'", LinearLayout.class);
        target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
        target.llHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
        target.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", EditText.class);
        target.llDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.llContactName = Utils.findRequiredViewAsType(source, R.id.ll_contact_name, "field 'llContactName'", LinearLayout.class);
        target.etContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'etContactTel'", EditText.class);
        target.llContactTel = Utils.findRequiredViewAsType(source, R.id.ll_contact_tel, "field 'llContactTel'", LinearLayout.class);
        target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", EditText.class);
        target.llRelationship = Utils.findRequiredViewAsType(source, R.id.ll_relationship, "field 'llRelationship'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_visit_date, "field 'tvVisitDate' and method 'onViewClicked'");
        target.tvVisitDate = Utils.castView(view, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
        view7f0908aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A title view that is wired to the same click handler as the form fields, using the same
        // two-step lookup and private field.
        view = Utils.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle' and method 'onViewClicked'");
        target.tvDefaultTitle = Utils.castView(view, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
        view7f090745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSurgeryDate = Utils.findRequiredViewAsType(source, R.id.ll_surgery_date, "field 'llSurgeryDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_surgery_date, "field 'tvSurgeryDate' and method 'onViewClicked'");
        target.tvSurgeryDate = Utils.castView(view, R.id.tv_surgery_date, "field 'tvSurgeryDate'", TextView.class);
        view7f090876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVisitCardNumber = Utils.findRequiredViewAsType(source, R.id.et_visit_card_number, "field 'etVisitCardNumber'", EditText.class);
        target.llVisitCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_visit_card_number, "field 'llVisitCardNumber'", LinearLayout.class);
        target.etWristbandNumber = Utils.findRequiredViewAsType(source, R.id.et_wristband_number, "field 'etWristbandNumber'", EditText.class);
        target.tvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_registration_number, "field 'tvRegistrationNumber'", TextView.class);
        target.etRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_registration_number, "field 'etRegistrationNumber'", EditText.class);
        target.llRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.ll_registration_number, "field 'llRegistrationNumber'", LinearLayout.class);
        target.llWristbandNumber = Utils.findRequiredViewAsType(source, R.id.ll_wristband_number, "field 'llWristbandNumber'", LinearLayout.class);
        target.etDiagnose = Utils.findRequiredViewAsType(source, R.id.et_diagnose, "field 'etDiagnose'", EditText.class);
        // An ImageView beside etDiagnose that is clickable. The EditText itself is bound as a
        // field only, with no listener.
        view = Utils.findRequiredView(source, R.id.iv_diagnose, "field 'ivDiagnose' and method 'onViewClicked'");
        target.ivDiagnose = Utils.castView(view, R.id.iv_diagnose, "field 'ivDiagnose'", ImageView.class);
        view7f090265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInHosDate = Utils.findRequiredViewAsType(source, R.id.ll_in_hos_date, "field 'llInHosDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_in_hos_date, "field 'tvInHosDate' and method 'onViewClicked'");
        target.tvInHosDate = Utils.castView(view, R.id.tv_in_hos_date, "field 'tvInHosDate'", TextView.class);
        view7f09079e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDischargeDate = Utils.findRequiredViewAsType(source, R.id.ll_discharge_date, "field 'llDischargeDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_discharge_date, "field 'tvDischargeDate' and method 'onViewClicked'");
        target.tvDischargeDate = Utils.castView(view, R.id.tv_discharge_date, "field 'tvDischargeDate'", TextView.class);
        view7f090750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onViewClicked'");
        target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
        view7f09070d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBirthDate = Utils.findRequiredViewAsType(source, R.id.ll_birth_date, "field 'llBirthDate'", LinearLayout.class);
        // A label bound as a plain field. Only tvBirthDate, looked up above, receives clicks.
        target.tvBirthDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_birth_date_label, "field 'tvBirthDateLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_last_menses_date, "field 'tvLastMensesDate' and method 'onViewClicked'");
        target.tvLastMensesDate = Utils.castView(view, R.id.tv_last_menses_date, "field 'tvLastMensesDate'", TextView.class);
        view7f0907a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLastMensesDate = Utils.findRequiredViewAsType(source, R.id.ll_last_menses_date, "field 'llLastMensesDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_childbirth_date, "field 'tvChildbirthDate' and method 'onViewClicked'");
        target.tvChildbirthDate = Utils.castView(view, R.id.tv_childbirth_date, "field 'tvChildbirthDate'", TextView.class);
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChildbirthDate = Utils.findRequiredViewAsType(source, R.id.ll_childbirth_date, "field 'llChildbirthDate'", LinearLayout.class);
        target.tvDossierOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_dossier_other_info, "field 'tvDossierOtherInfo'", TextView.class);
        target.etDossierOtherInfo = Utils.findRequiredViewAsType(source, R.id.et_dossier_other_info, "field 'etDossierOtherInfo'", EditText.class);
        target.llDossierOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_dossier_other_info, "field 'llDossierOtherInfo'", LinearLayout.class);
        target.tvHealingOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_healing_other_info, "field 'tvHealingOtherInfo'", TextView.class);
        target.etHealingOtherInfo = Utils.findRequiredViewAsType(source, R.id.et_healing_other_info, "field 'etHealingOtherInfo'", EditText.class);
        target.llHealingOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_healing_other_info, "field 'llHealingOtherInfo'", LinearLayout.class);
        target.hsvDossierImg = Utils.findRequiredViewAsType(source, R.id.hsv_dossier_img, "field 'hsvDossierImg'", HorizontalScrollView.class);
        target.llDossierImg = Utils.findRequiredViewAsType(source, R.id.ll_dossier_img, "field 'llDossierImg'", LinearLayout.class);
        // This id comes from the com.drake.brv library's R class, not the app's own R. The layout
        // must still contain a view with that id, and that view must be a ScrollView, or binding
        // throws.
        target.scrollView = Utils.findRequiredViewAsType(source, com.drake.brv.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The last clickable view; it is bound exactly like the others and shares the single
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.photo_capture, "field 'photoCapture' and method 'onViewClicked'");
        target.photoCapture = Utils.castView(view, R.id.photo_capture, "field 'photoCapture'", ImageView.class);
        view7f0904dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.tvScreenMsg = Utils.findRequiredViewAsType(source, R.id.tv_screen_msg, "field 'tvScreenMsg'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        // These six lookups use findRequiredView with no type argument, so any view class is
        // accepted and only a missing id makes binding fail.
        target.llIdentityTip = Utils.findRequiredView(source, R.id.ll_identity_tip, "field 'llIdentityTip'");
        target.llGroup = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup'");
        target.ivEthnicMust = Utils.findRequiredView(source, R.id.iv_ethnic_must, "field 'ivEthnicMust'");
        target.ivAddressMust = Utils.findRequiredView(source, R.id.iv_address_must, "field 'ivAddressMust'");
        target.ivGenderMust = Utils.findRequiredView(source, R.id.iv_gender_must, "field 'ivGenderMust'");
        target.ivBirthMust = Utils.findRequiredView(source, R.id.iv_birth_must, "field 'ivBirthMust'");
    }

    /**
     * Releases everything the constructor bound. Call it at most once, after which the activity's
     * view fields read as null.
     */
    @Override
    public void unbind() {
        // Copied to a local variable so the field can be cleared right away while the method still
        // works through the activity.
        AddDossierActivity target = this.target;
        // A second call finds target already null and throws, so a double unbind is reported
        // instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so any later call fails at the check above.
        this.target = null;

        // Sets every activity field that the constructor assigned back to null, so the activity no
        // longer holds the views. Code that reads these fields after unbind must handle null.
        target.llGender = null;
        target.etName = null;
        target.tvSex = null;
        target.etTelephone = null;
        target.ivCardMust = null;
        target.ivScanId = null;
        target.etIdentity = null;
        target.llIdentity = null;
        target.etNation = null;
        target.llNation = null;
        target.etEthnic = null;
        target.llEthnic = null;
        target.llNationEthnic = null;
        target.etOrigin = null;
        target.llOrigin = null;
        target.etAddress = null;
        target.llAddress = null;
        target.etEmail = null;
        target.llEmail = null;
        target.etQq = null;
        target.llQq = null;
        target.tvMaritalStatus = null;
        target.llMaritalStatus = null;
        target.tvDegree = null;
        target.llDegree = null;
        target.etCareer = null;
        target.llCareer = null;
        target.etHospital = null;
        target.llHospital = null;
        target.etDoctor = null;
        target.llDoctor = null;
        target.etContactName = null;
        target.llContactName = null;
        target.etContactTel = null;
        target.llContactTel = null;
        target.etRelationship = null;
        target.llRelationship = null;
        target.tvVisitDate = null;
        target.tvDefaultTitle = null;
        target.llSurgeryDate = null;
        target.tvSurgeryDate = null;
        target.etVisitCardNumber = null;
        target.llVisitCardNumber = null;
        target.etWristbandNumber = null;
        target.tvRegistrationNumber = null;
        target.etRegistrationNumber = null;
        target.llRegistrationNumber = null;
        target.llWristbandNumber = null;
        target.etDiagnose = null;
        target.ivDiagnose = null;
        target.llInHosDate = null;
        target.tvInHosDate = null;
        target.llDischargeDate = null;
        target.tvDischargeDate = null;
        target.tvBirthDate = null;
        target.llBirthDate = null;
        target.tvBirthDateLabel = null;
        target.tvLastMensesDate = null;
        target.llLastMensesDate = null;
        target.tvChildbirthDate = null;
        target.llChildbirthDate = null;
        target.tvDossierOtherInfo = null;
        target.etDossierOtherInfo = null;
        target.llDossierOtherInfo = null;
        target.tvHealingOtherInfo = null;
        target.etHealingOtherInfo = null;
        target.llHealingOtherInfo = null;
        target.hsvDossierImg = null;
        target.llDossierImg = null;
        target.scrollView = null;
        target.photoCapture = null;
        target.ivScreen = null;
        target.tvScreenMsg = null;
        target.tvIdentity = null;
        target.llIdentityTip = null;
        target.llGroup = null;
        target.ivEthnicMust = null;
        target.ivAddressMust = null;
        target.ivGenderMust = null;
        target.ivBirthMust = null;

        // Listeners are removed through the binding's own fields because the activity's fields
        // were set to null above. Removing a listener frees the anonymous listener and the
        // activity it captured, and setting the field to null drops the binding's last hold on
        // that view.
        view7f09084b.setOnClickListener(null);
        view7f09084b = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
        view7f0907b4.setOnClickListener(null);
        view7f0907b4 = null;
        view7f090746.setOnClickListener(null);
        view7f090746 = null;
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f090745.setOnClickListener(null);
        view7f090745 = null;
        view7f090876.setOnClickListener(null);
        view7f090876 = null;
        view7f090265.setOnClickListener(null);
        view7f090265 = null;
        view7f09079e.setOnClickListener(null);
        view7f09079e = null;
        view7f090750.setOnClickListener(null);
        view7f090750 = null;
        view7f09070d.setOnClickListener(null);
        view7f09070d = null;
        view7f0907a6.setOnClickListener(null);
        view7f0907a6 = null;
        view7f090721.setOnClickListener(null);
        view7f090721 = null;
        // Adding a clickable view needs four matching pieces: a private field, the lookup and
        // listener in the constructor, an activity field reset above, and a detach pair here.
        view7f0904dd.setOnClickListener(null);
        view7f0904dd = null;
    }
}
