/*
 * Shows a screen for creating, editing or viewing one healing record of a patient dossier, and
 * saves it. The mode comes from Intent extras: "add" creates a record, any other flag edits one,
 * and hisFlag "inter" makes the screen read-only. onCreate starts LoadOtherInfoDataTask, which
 * shows or hides optional rows from the server's template and then, when not adding, chains
 * LoadDataTask to load and fill the record. LoadTopicDataTask and the topic dialog fill listTopic,
 * and onResume reloads the patient header through LoadPatientDataTask. saveHealingInfo collects
 * every field, plus the ids of the loaded record if there is one, and posts them on a background
 * thread.
 */
package com.fenrivan.followup.view.medical;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.HealDetial4Json;
import com.fenrivan.followup.entity.PatientBasicInfo4Json;
import com.fenrivan.followup.entity.PatientBasicTemplate4Json;
import com.fenrivan.followup.entity.SaveHealingInfo;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.service.HealingService;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.view.PatientInfoActivity;
import com.fenrivan.followup.view.dialog.InGroupDialog;
import com.fenrivan.followup.view.speech.SpeechRecognizerFragment;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AddMedicalRecordsActivity extends LoginDoctorFilterActivity {

    /**
     * Request code for the hospital picker; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQUEST_CODE_HOS = 3;

    private MyApplication mApp;

    /**
     * Latest patient response from LoadPatientDataTask. The tv_group click handler reads its data
     * and telephone fields, so topic selection does nothing until this has loaded.
     */
    private PatientBasicInfo4Json pr4j;

    private EditText et_in_hos_no, et_medical_card_no, et_wristband_no, et_regist_num;

    private TextView tv_patient_age, tv_patient_name, tv_choose_jzrq, tv_choose_ssrq, tv_choose_cyrq, tv_in_hos_date,
            tv_group, tv_hospital, tv_gender, tv_bed_no, tv_healing_other_info, tvLastMensesDate, tvChildbirthDate;

    private EditText et_department, et_diagnose, et_basic_ill, et_dire_doctor, et_nurse, et_treat_project;
    private ImageView tv_zyzd_button, tv_basic_ill_button;

    /**
     * flag comes from the "isChecked" extra; only the value "add" is tested. healingId names the
     * record to load and is passed to the topic queries.
     */
    String flag, healingId;

    public String dossierId;

    /**
     * A hisFlag of "inter" switches the screen to read-only. Both values are forwarded unchanged
     * to every service call.
     */
    private String hisFlag, admId;

    /**
     * Set only when LoadDataTask succeeds. A non-null value makes saveHealingInfo update that
     * record instead of creating a new one.
     */
    public HealDetial4Json.HealingData healings = null;

    private LinearLayout ll_basic_info, ll_last_menses_date, ll_childbirth_date, ll_regist_num, ll_medical_card_no,
            ll_wristband_no, ll_healing_other_info, ll_in_hos_no, ll_in_hos_date;

    private TextView tv_reg_num;

    HealDetial4Json hp4j = null;

    /**
     * Ids of the topics linked to this record. LoadTopicDataTask appends to it, the topic dialog
     * callback replaces it, and saveHealingInfo sends it as topicIds.
     */
    private List<String> listTopic = new ArrayList<>();

    /**
     * Topic response used by LoadTopicDataTask; LoadOtherInfoDataTask declares its own field of
     * the same name, which hides this one.
     */
    private Topic4Json1 r4j;

    EditText et_healing_other_info;

    EditText et_remark;

    /**
     * Views disabled in "inter" mode. It is filled on the first call of goneAndDisableViews and
     * reused on later calls.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_medical_records_add);

        final Intent intent = getIntent();
        dossierId = intent.getStringExtra("dossierId");
        healingId = intent.getStringExtra("healingId");
        flag = intent.getStringExtra("isChecked");
        hisFlag = intent.getStringExtra("hisFlag");
        admId = intent.getStringExtra("admId");


        // Picks the title: "add" gets the add title; otherwise "inter" gets the read-only info
        // title and anything else gets the edit title.
        if ("add".equals(flag)) {
            this.setTitle(getString(R.string.add_healing_record));
        } else {
            if ("inter".equals(hisFlag)) {
                this.setTitle(getString(R.string.healing_info));
            } else {
                this.setTitle(getString(R.string.edit_healing_info));
            }
        }
        mApp = (MyApplication) getApplication();

        // Views must be bound before any task runs, because every onPostExecute writes to these
        // fields.
        initView();

        new LoadOtherInfoDataTask().execute();
        // Topic links only exist for an existing record, so the query is skipped when no healingId
        // was passed.
        if(!TextUtils.isEmpty(healingId)) {
            new LoadTopicDataTask().execute(healingId);
        }
        // Locks the form right away in "inter" mode. LoadDataTask calls this again after filling
        // the fields, so the lock also holds after the load.
        goneAndDisableViews();
    }

    /**
     * Disables each editable view and hides the save and voice-input buttons, but only in "inter"
     * mode. setEnabled does not stop later setText calls, so initUi can still fill the disabled
     * fields.
     */
    private void goneAndDisableViews() {
        if ("inter".equals(hisFlag)) {
            // Asks for isEmpty before building, so the list is created only once even though this
            // method runs twice.
            if (views.isEmpty()) {
                views = Arrays.asList(ll_basic_info, tv_group, et_treat_project, et_in_hos_no, et_regist_num,
                        et_medical_card_no, et_wristband_no, tv_choose_jzrq, tv_in_hos_date, tv_choose_ssrq,
                        tv_choose_cyrq, tvLastMensesDate, tvChildbirthDate, et_healing_other_info,
                        et_diagnose, et_basic_ill, et_remark, tv_hospital, et_dire_doctor, et_department);
            }
            for (View view : views) {
                view.setEnabled(false);
            }
            tv_rightImage.setVisibility(View.GONE);
            tv_basic_ill_button.setVisibility(View.GONE);
            tv_zyzd_button.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ll_basic_info = (LinearLayout) findViewById(R.id.ll_basic_info);
        // Opens the patient's info screen. When the user comes back, onResume reloads the header.
        ll_basic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddMedicalRecordsActivity.this, PatientInfoActivity.class);
                intent.putExtra("patientId", dossierId);
                startActivity(intent);
            }
        });
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_patient_name = (TextView) findViewById(R.id.tv_patient_name);
        tv_patient_age = (TextView) findViewById(R.id.tv_patient_age);
        ll_regist_num = (LinearLayout) findViewById(R.id.ll_regist_num);
        tv_reg_num = (TextView) findViewById(R.id.tv_reg_num);
        tv_healing_other_info = (TextView) findViewById(R.id.tv_healing_other_info);
        ll_medical_card_no = (LinearLayout) findViewById(R.id.ll_medical_card_no);
        ll_wristband_no = (LinearLayout) findViewById(R.id.ll_wristband_no);
        ll_last_menses_date = (LinearLayout) findViewById(R.id.ll_last_menses_date);
        ll_childbirth_date = (LinearLayout) findViewById(R.id.ll_childbirth_date);
        ll_healing_other_info = (LinearLayout) findViewById(R.id.ll_healing_other_info);
        tv_bed_no = (TextView) findViewById(R.id.tv_bed_no);

        et_medical_card_no = (EditText) findViewById(R.id.et_medical_card_no);
        et_wristband_no = (EditText) findViewById(R.id.et_wristband_no);
        et_healing_other_info = (EditText) findViewById(R.id.et_healing_other_info);
        ll_in_hos_no = (LinearLayout) findViewById(R.id.ll_in_hos_no);
        ll_in_hos_date = (LinearLayout) findViewById(R.id.ll_in_hos_date);
        et_in_hos_no = (EditText) findViewById(R.id.et_in_hos_no);
        tv_in_hos_date = (TextView) findViewById(R.id.tv_in_hos_date);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_group = (TextView) findViewById(R.id.tv_group);
        et_regist_num = (EditText) findViewById(R.id.et_regist_num);

        et_dire_doctor = (EditText) findViewById(R.id.et_dire_doctor);
        et_nurse = (EditText) findViewById(R.id.et_nurse);
        et_department = (EditText) findViewById(R.id.et_department);
        tv_hospital = (TextView) findViewById(R.id.tv_hospital);
        et_diagnose = (EditText) findViewById(R.id.et_diagnose);
        et_treat_project = (EditText) findViewById(R.id.et_treat_project);

        tv_choose_jzrq = (TextView) findViewById(R.id.tv_choose_jzrq);
        tv_choose_ssrq = (TextView) findViewById(R.id.tv_choose_ssrq);
        tv_choose_cyrq = (TextView) findViewById(R.id.tv_choose_cyrq);
        tvLastMensesDate = (TextView) findViewById(R.id.tv_last_menses_date);
        tvChildbirthDate = (TextView) findViewById(R.id.tv_childbirth_date);

        // In add mode tv_choose_jzrq is prefilled with the current date as yyyy-MM-dd. In edit
        // mode initUi overwrites it with the stored date.
        if ("add".equals(flag)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            tv_choose_jzrq.setText(data);
        }
        tv_choose_jzrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_choose_jzrq uses the DateDialogUtil helper without the WithClear suffix,
                // unlike the other date fields below.
                DateDialogUtil.allDateAutoSetTextView(AddMedicalRecordsActivity.this, tv_choose_jzrq);
            }
        });
        tv_choose_ssrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogUtil.allDateAutoSetTextViewWithClear(AddMedicalRecordsActivity.this, tv_choose_ssrq);
            }
        });
        tv_choose_cyrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogUtil.allDateAutoSetTextViewWithClear(AddMedicalRecordsActivity.this, tv_choose_cyrq);
            }
        });
        tvLastMensesDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of all the date fields, only this one uses the beforeToday helper.
                DateDialogUtil.beforeTodayAutoSetTextViewWithClear(AddMedicalRecordsActivity.this, tvLastMensesDate);
            }
        });
        tvChildbirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogUtil.allDateAutoSetTextViewWithClear(AddMedicalRecordsActivity.this, tvChildbirthDate);
            }
        });
        tv_in_hos_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogUtil.allDateAutoSetTextViewWithClear(AddMedicalRecordsActivity.this, tv_in_hos_date);
            }
        });

        et_basic_ill = (EditText) findViewById(R.id.et_basic_ill);
        tv_zyzd_button = (ImageView) findViewById(R.id.tv_zyzd_button);
        tv_basic_ill_button = (ImageView) findViewById(R.id.tv_basic_ill_button);
        // Both microphone buttons open voice input that writes into their own EditText:
        // et_diagnose for this one, et_basic_ill for the next.
        tv_zyzd_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_diagnose);
            }
        });
        tv_basic_ill_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_basic_ill);
            }
        });
        tv_hospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddMedicalRecordsActivity.this, QueryListHospitalActivity.class);
                // The chosen hospital comes back through onActivityResult with REQUEST_CODE_HOS.
                startActivityForResult(intent, REQUEST_CODE_HOS);
            }
        });
        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no successful patient data has arrived, because the phone
                // check below needs it.
                if (pr4j == null || pr4j.data == null) {
                    return;
                }
                // With a blank phone number, topic grouping is refused and a dialog offers to open
                // the patient info screen instead. Returning from there triggers onResume, which
                // reloads pr4j, so a second tap sees the new number.
                if (Validator.isBlank(pr4j.data.telephone)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddMedicalRecordsActivity.this);
                    builder.setTitle(R.string.tips);
                    builder.setMessage(R.string.dialog_complete_phone);
                    builder.setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            final Intent intent = new Intent(AddMedicalRecordsActivity.this, PatientInfoActivity.class);
                            intent.putExtra("patientId", dossierId);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                } else {
                    InGroupDialog dialog = new InGroupDialog(AddMedicalRecordsActivity.this, healingId, new InGroupDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(List<Topic4Json1.TopicInfo> results) {
                            StringBuilder builder = new StringBuilder();
                            listTopic = new ArrayList<String>();
                            for (int i = 0; i < results.size(); i++) {
                                if ("1".equals(results.get(i).isRelated)) {
                                    builder.append(results.get(i).topic_name).append(",");
                                    listTopic.add(results.get(i).id);
                                }

                            }
                            // Drops the trailing comma. The check skips the substring call when
                            // nothing was appended, which would otherwise run with an end of -1.
                            if (!"".equals(builder.toString())) {
                                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                            }
                            tv_group.setText(builder.toString());
                        }
                    });
                    // Passes the current ids so the dialog can start from the existing selection.
                    dialog.setSelectedTopicIds(listTopic);
                    dialog.show();
                }
            }
        });
        // Outside "inter" mode the form starts with the logged-in doctor's department, name and
        // hospital. The tag holds the hospital id that saveHealingInfo later sends. In edit mode
        // initUi overwrites these values with the stored ones.
        if (!"inter".equals(hisFlag)) {
            et_department.setText(mUser.department_name);
            et_dire_doctor.setText(mUser.name);
            tv_hospital.setText(mUser.hos_name);
            tv_hospital.setTag(mUser.hospital_id);
        }
        // The title bar's right view becomes the save button. goneAndDisableViews hides it again
        // in "inter" mode.
        tv_rightImage.setText(R.string.save);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveHealingInfo();
            }
        });
    }


    /**
     * Asks for the RECORD_AUDIO permission, with an interceptor that explains why. The speech
     * fragment opens only when every requested permission is granted, and it receives editText as
     * the place for the recognized text. A denial is handed to PermissionHelper.onDeny together
     * with the never flag.
     */
    public void showRecordDialog(EditText editText) {
        XXPermissions.with(mContext)
                // 申请录音权限
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户语音录入文字。"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            new SpeechRecognizerFragment(editText).show(AddMedicalRecordsActivity.this.getFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * @bref 保存病历信息
     * */
    private void saveHealingInfo() {
        // Copies every form value into a SaveHealingInfo as plain strings. Empty fields are sent
        // as empty strings, and no field is validated here.
        final SaveHealingInfo healing = new SaveHealingInfo();
        final String healingName = et_treat_project.getText().toString();
        final String treatDate = tv_choose_jzrq.getText().toString();
        final String surgeDate = tv_choose_ssrq.getText().toString();
        final String leaveDate = tv_choose_cyrq.getText().toString();
        final String lastMenstDate = tvLastMensesDate.getText().toString();
        final String childbirthDate = tvChildbirthDate.getText().toString();
        healing.topicIds = listTopic;

        final String healingDoctor = et_dire_doctor.getText().toString();
        final String diagnose = et_diagnose.getText().toString();
        final String baseDisease = et_basic_ill.getText().toString();

        // The hospital id lives in the view's tag, not its text. The tag is set by the mUser
        // prefill, by initUi from hosId, or by the hospital picker.
        healing.hospital = tv_hospital.getTag().toString();
        healing.regNo = et_regist_num.getText().toString();
        healing.healingcardNo = et_medical_card_no.getText().toString();
        healing.wristbandNo = et_wristband_no.getText().toString();
        healing.healingOtherInfo = et_healing_other_info.getText().toString();
        healing.remark = et_remark.getText().toString();
        // Of all the values, only the in-hospital number is trimmed.
        healing.inHosNo = et_in_hos_no.getText().toString().trim();
        healing.inHosDate = tv_in_hos_date.getText().toString();
        healing.dossierId = dossierId;
        healing.healingName = healingName;
        healing.treatDate = treatDate;
        healing.surgeDate = surgeDate;
        healing.leaveDate = leaveDate;
        healing.lastMenstDate = lastMenstDate;
        healing.childbirthDate = childbirthDate;
        healing.healingDoctor = healingDoctor;
        healing.chargeNurse = et_nurse.getText().toString();
        healing.diagnose = diagnose;
        healing.baseDisease = baseDisease;
        // dateType is always "1". dossierType is reset here and then set again by one of the two
        // branches below.
        healing.dateType = "1";
        healing.dossierType = "";
        healing.department = et_department.getText().toString();
        healing.bedNo = tv_bed_no.getText().toString();
        healing.teamId = mApp.getCurrentTeamId();
        // For an existing record, the ids and flags are copied from the loaded record, so the save
        // updates it. This also replaces the Intent's dossierId with the one from the record.
        if (healings != null) {
            healing.dossierId = healings.dossierId;
            healing.id = healings.healingId;
            healing.createId = healings.createId;
            healing.dossierType = healings.dossierType;
            healing.disabled = healings.disabled;
            healing.uuid = healings.uuid;
            healing.topicId = healings.topicId;
        } else {
            healing.id = null;
            healing.createId = mUser.doctor_id;
            healing.disabled = "0";
            healing.dossierType = "2";
            healing.uuid = "";
            healing.topicId = "";
        }
        showProgress();
        // The save runs on a plain thread. The result is handled on the UI thread, because
        // dismissProgress, showToast and finish all touch the UI.
        new Thread() {
            BaseBeanMy bbm = new BaseBeanMy();

            public void run() {
                bbm = HealingService.getInstance().saveHealingInfo(healing);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showToast(bbm.msg);
                        // The server message is shown whatever the outcome, but the screen only
                        // closes on success, so a failed save keeps the user's input.
                        if (bbm.success) {
                            finish();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the patient on every resume, so changes made in PatientInfoActivity show up in
        // the header.
        new LoadPatientDataTask().execute();
    }

    /**
     * @bref 刷新病患UI
     * */
    private void refreshPatientUI(PatientBasicInfo4Json.PatientBasicData data) {
        tv_patient_name.setText(data.name);
        // Gender "2" selects the women drawable, "1" the men drawable, and anything else,
        // including null, the unknown drawable. The tag keeps the raw value.
        if (data.gender != null && data.gender.equals("2")) {
            tv_gender.setBackgroundResource(R.drawable.iv_gender_women);

        } else if (data.gender != null && data.gender.equals("1")) {
            tv_gender.setBackgroundResource(R.drawable.iv_gender_men);

        } else {
            tv_gender.setBackgroundResource(R.drawable.iv_gender_unknown);
        }

        tv_gender.setTag(data.gender);
        tv_patient_age.setText(data.age);
    }

    /**
     * Fills the form from a loaded record. Called only by LoadDataTask after a successful load,
     * which runs after LoadOtherInfoDataTask has set which rows are visible.
     */
    private void initUi(HealDetial4Json.HealingData healing) {
        StringBuilder builder = new StringBuilder();
        // Topic names are joined with commas, as in the dialog callback: ["A","B"] gives "A,B".
        // With no names, tv_group keeps whatever text it already has.
        if (healing.topicNameList != null && healing.topicNameList.size() > 0) {
            for (int i = 0; i < healing.topicNameList.size(); i++) {
                builder.append(healing.topicNameList.get(i)).append(",");
            }
            if (!"".equals(builder.toString())) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
            }
            tv_group.setText(builder.toString());
        }
        et_treat_project.setText(healing.healingName);
        et_regist_num.setText(healing.regNo);
        et_medical_card_no.setText(healing.healingcardNo);
        et_wristband_no.setText(healing.wristbandNo);
        tv_choose_jzrq.setText(healing.treatDate);
        tv_choose_ssrq.setText(healing.surgeDate);
        tv_choose_cyrq.setText(healing.leaveDate);
        tvLastMensesDate.setText(healing.lastMenstDate);
        tvChildbirthDate.setText(healing.childbirthDate);
        et_diagnose.setText(healing.diagnose);
        et_basic_ill.setText(healing.baseDisease);
        et_dire_doctor.setText(healing.healingDoctor);
        et_nurse.setText(healing.chargeNurse);
        et_department.setText(healing.department);
        tv_hospital.setText(healing.hosName);
        tv_hospital.setTag(healing.hosId);
        et_healing_other_info.setText(healing.healingOtherInfo);
        et_remark.setText(healing.remark);
        et_in_hos_no.setText(healing.inHosNo);
        tv_in_hos_date.setText(healing.inHosDate);

        // The bed number is written only when present. Its color depends on leaveDate: one color
        // while leaveDate is empty, another once it is set.
        if (!TextUtils.isEmpty(healing.bedNo)) {
            tv_bed_no.setText(healing.bedNo);
            if (TextUtils.isEmpty(healing.leaveDate)){
                tv_bed_no.setTextColor(Color.parseColor("#3573BB"));
            } else {
                tv_bed_no.setTextColor(Color.parseColor("#B7B4B8"));
            }
        }
        // The block of body measurements is shown only when hasHealingExpandOrNot is "1". Inside
        // it, each of the four operation rows becomes visible only when its text is non-empty.
        if (healing.healingExpandMap != null && "1".equals(healing.healingExpandMap.hasHealingExpandOrNot)) {
            findViewById(R.id.ll_center).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_height)).setText(healing.healingExpandMap.height);
            ((TextView) findViewById(R.id.tv_weight)).setText(healing.healingExpandMap.weight);
            ((TextView) findViewById(R.id.tv_bmi)).setText(healing.healingExpandMap.bmi);
            ((TextView) findViewById(R.id.tv_kummerbund)).setText(healing.healingExpandMap.kummerbund);
            ((TextView) findViewById(R.id.tv_blood_pressure)).setText(healing.healingExpandMap.bloodPressure);
            ((TextView) findViewById(R.id.tv_heart_rate)).setText(healing.healingExpandMap.heartRate);
            if (!TextUtils.isEmpty(healing.healingExpandMap.operation1)) {
                findViewById(R.id.ll_operation1).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_operation1)).setText(healing.healingExpandMap.operation1);
            }
            if (!TextUtils.isEmpty(healing.healingExpandMap.operation2)) {
                findViewById(R.id.ll_operation2).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_operation2)).setText(healing.healingExpandMap.operation2);
            }
            if (!TextUtils.isEmpty(healing.healingExpandMap.operation3)) {
                findViewById(R.id.ll_operation3).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_operation3)).setText(healing.healingExpandMap.operation3);
            }
            if (!TextUtils.isEmpty(healing.healingExpandMap.operation4)) {
                findViewById(R.id.ll_operation4).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_operation4)).setText(healing.healingExpandMap.operation4);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current hospital name and tag unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_HOS) {
            // Expects the picker to return both hospitalName and hospitalId in its extras. The id
            // goes into the tag because saveHealingInfo reads it from there.
            final String hospitalName = data.getExtras().getString("hospitalName");
            final String hospitalId = data.getExtras().getString("hospitalId");
            tv_hospital.setText(hospitalName);
            tv_hospital.setTag(hospitalId);
        }
    }

    /**
     * @bref 获取病患信息
     */
    public class LoadPatientDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Returns before the network call if the task was already cancelled. pr4j then keeps
            // its previous value.
            if (isCancelled()) {
                return null;
            }
            try {
                pr4j = DoctorInfoService.getInstance().getDossierAndExpand(dossierId,
                        mUser.doctor_id, hisFlag, admId);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception becomes a failed response that carries the error text, so
                // onPostExecute always has a pr4j with a success flag to test.
                pr4j = new PatientBasicInfo4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            // On failure the header keeps its previous values and no message is shown.
            if (pr4j.success) {
                refreshPatientUI(pr4j.data);
            }
            super.onPostExecute(aVoid);
        }
    }

    public class LoadOtherInfoDataTask extends AsyncTask<Void, Void, Void> {

        PatientBasicTemplate4Json r4j;

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                // An empty id asks for the template of a new record. Outside "add" mode the
                // template is requested for this record.
                String id = "";
                if (!"add".equals(flag)) {
                    id = healingId;
                }
                r4j = DoctorInfoService.getInstance().getDossierResource(mApp.getCurrDoctorICare().doctor_id, "", id, hisFlag, admId);
            } catch (Exception e) {
                e.printStackTrace();
                r4j = new PatientBasicTemplate4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (r4j.success) {
                // Each template flag equal to 1 shows its row, and any other value hides it. For
                // the registration number and the other-info row, the server also supplies the
                // label text.
                if (r4j.data.last_menst_date == 1) {
                    ll_last_menses_date.setVisibility(View.VISIBLE);
                } else {
                    ll_last_menses_date.setVisibility(View.GONE);
                }
                if (r4j.data.childbirth_date == 1) {
                    ll_childbirth_date.setVisibility(View.VISIBLE);
                } else {
                    ll_childbirth_date.setVisibility(View.GONE);
                }

                if (r4j.data.reg_no == 1) {
                    ll_regist_num.setVisibility(View.VISIBLE);
                    tv_reg_num.setText(r4j.data.reg_no_name);
                } else {
                    ll_regist_num.setVisibility(View.GONE);
                }
                if (r4j.data.wristband_no == 1) {
                    ll_wristband_no.setVisibility(View.VISIBLE);
                } else {
                    ll_wristband_no.setVisibility(View.GONE);
                }
                if (r4j.data.healingcard_no == 1) {
                    ll_medical_card_no.setVisibility(View.VISIBLE);
                } else {
                    ll_medical_card_no.setVisibility(View.GONE);
                }

                if (r4j.data.healing_other_info == 1) {
                    ll_healing_other_info.setVisibility(View.VISIBLE);
                    tv_healing_other_info.setText(r4j.data.healing_other_info_name);
                } else {
                    ll_healing_other_info.setVisibility(View.GONE);
                }

                if (r4j.data.in_hos_no == 1) {
                    ll_in_hos_no.setVisibility(View.VISIBLE);
                } else {
                    ll_in_hos_no.setVisibility(View.GONE);
                }
                if (r4j.data.in_hos_date == 1) {
                    ll_in_hos_date.setVisibility(View.VISIBLE);
                } else {
                    ll_in_hos_date.setVisibility(View.GONE);
                }
                // Loading the record waits until the template has been applied, so fields are
                // filled only after their visibility is decided. If the template request fails,
                // the record is never loaded.
                if (!"add".equals(flag)) {
                    new LoadDataTask().execute();
                }
            }

            super.onPostExecute(aVoid);
        }
    }

    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Exceptions are turned into a failed HealDetial4Json, so onPostExecute can show
                // hp4j.msg instead of crashing on a null result.
                hp4j = HealingService.getInstance().findHealingDetail(healingId, hisFlag, admId);
            } catch (Exception e) {
                e.printStackTrace();
                hp4j = new HealDetial4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (hp4j.success) {
                // Storing the record in healings is what makes saveHealingInfo update it instead
                // of creating a new one.
                healings = hp4j.data;
                initUi(healings);
            } else {
                showToast(hp4j.msg);
            }
            // Runs even when the load fails, so "inter" mode stays locked either way.
            goneAndDisableViews();
            super.onPostExecute(aVoid);
        }
    }

    private class LoadTopicDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            try {
                String teamId = mApp.getCurrentTeamId();
                // A blank current team id is sent as "0".
                if (Validator.isBlank(mApp.getCurrentTeamId())) {
                    teamId = "0";
                }
                r4j = CsmTopicService.getInstance().queryTopicList(mApp.getCurrDoctorICare().doctor_id,teamId, strings[0]);
            } catch (Exception e) {
                e.printStackTrace();
                r4j = new Topic4Json1(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();

            if (r4j.success) {
                if (r4j.data != null) {
                    // Appends the ids of related topics to listTopic instead of replacing the
                    // list. An empty or null data list leaves it unchanged.
                    for (int i = 0; i < r4j.data.size(); i++) {
                        if ("1".equals(r4j.data.get(i).isRelated)) {
                            listTopic.add(r4j.data.get(i).id);
                        }
                    }
                }
            } else {
                // Only this task reports a failed load with a long Toast. The other tasks use
                // showToast or stay silent.
                Toast.makeText(AddMedicalRecordsActivity.this, r4j.msg, Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(aVoid);
        }
    }
}
