/*
 * Shows one patient's record (name, phone, ID number and a set of optional extra fields) and lets
 * the doctor edit and save it. onCreate starts two background loads. LoadOtherInfoDataTask fetches
 * the field template into mMultiDataList, which decides which extra rows are visible. LoadDataTask
 * fetches the record into patientData and fills the inputs through refreshUI. Both loads end in
 * initOtherInfo, because either one may finish first. Saving runs through savePatientInfo, which
 * validates the input, may check the phone number against the server and may ask for confirmation,
 * and then ends in saveDossierAndExpand; the attention toggle and the extra-field selection are
 * saved through separate calls. When hisFlag is "inter", every input is disabled and the save and
 * reveal controls are hidden.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.dorlatec.me.common.Local;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.entity.KeyValueBoolean;
import com.fenrivan.followup.entity.PatientBasicInfo4Json;
import com.fenrivan.followup.entity.PatientBasicTemplate4Json;
import com.fenrivan.followup.entity.PatientSubInfo;
import com.fenrivan.followup.entity.SavePatientInfo;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.util.CommonlyUsedTools;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ViewUtil;
import com.fenrivan.followup.view.dialog.ExpandInfoDialog;
import com.fenrivan.followup.view.dialog.ModifyPhoneConfirmDialog;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.network.HttpObserverWithProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 患者详细信息
 */
public class PatientInfoActivity extends BaseActivity {
    /**
     * Result of the last saveDossierAndExpand call. The worker thread writes it and the UI-thread
     * runnable posted by that same thread reads it, so the read always follows the write.
     */
    private BaseBeanMy bbm;
    private RelativeLayout rl_attention;
    /**
     * Attention toggle. A click sends the new checked state to setAttention, and a failed call
     * sets the toggle back to the previous state.
     */
    private ToggleButton mTogBtn;
    /**
     * Extra-field template entries, in the order LoadOtherInfoDataTask added them. An entry whose
     * boole is 1 has its row shown by initOtherInfo. The indices here match the checkbox array
     * used in openMulDialog, so the order must not change between building that array and writing
     * it back.
     */
    private List<KeyValueBoolean> mMultiDataList = new ArrayList<KeyValueBoolean>();
    private EditText et_name;
    private EditText et_phone;
    private EditText et_IDnumber;
    private TextView tv_sex;
    private TextView tv_birthday;
    private LinearLayout ll_work;
    private LinearLayout ll_marryed;
    private LinearLayout ll_native_place;
    private LinearLayout ll_contact_tel;
    private LinearLayout ll_contact;
    private LinearLayout ll_contact_rel;
    private LinearLayout ll_daily_doctor;
    private LinearLayout ll_daily_hospital;
    private LinearLayout ll_nation;
    private LinearLayout ll_country;
    private LinearLayout ll_degree;
    private LinearLayout ll_address;
    private LinearLayout ll_email;
    private LinearLayout ll_qq;
    private LinearLayout ll_birthday;
    private LinearLayout ll_id_card;
    private LinearLayout ll_gender;
    private LinearLayout ll_dossier_other_info;

    /**
     * Value inputs of the extra rows. Each sits inside the ll_ container of the same suffix, and
     * initOtherInfo shows or hides the container, not the input.
     */
    private EditText cb_work;
    /**
     * Its tag holds the marital code "0" to "3", set by refreshUI or the choice dialog;
     * savePatientInfo sends the tag, not the displayed text.
     */
    private TextView cb_marryed;
    private EditText cb_native_place;
    private EditText cb_contact_tel;
    private EditText cb_contact;
    private EditText cb_contact_rel;
    private EditText cb_daily_doctor;
    private EditText cb_daily_hospital;
    private EditText cb_nation;
    private EditText cb_country;
    /**
     * Unlike the other choice fields, the text shown here is also the value that is saved.
     */
    private TextView cb_degree;
    private EditText cb_address;
    private EditText cb_email;
    private EditText cb_qq;
    private EditText et_dossier_other_info;

    /**
     * Its text is replaced by the template's birth-date label when initOtherInfo shows the
     * birth-date row.
     */
    private TextView tv_birth_date_label;
    /**
     * Swaps the phone field between patientData.userPhone and patientData.phone; its tag is
     * "phone" while phone is shown.
     */
    private ImageView ivPhoneEye;
    private ImageView ivIDCardEye;
    private TextView tvMoreInfo;
    /**
     * Shown when the stored cardNo fails the ID check. While it is visible, savePatientInfo
     * rejects an ID that still contains '*'.
     */
    private ImageView ivWrongIdNumber;
    private String patientId;
    /**
     * The attention row can appear only when this is "0".
     */
    private String finishFlag;
    /**
     * Passed to both loads; the value "inter" makes the screen read-only through
     * goneAndDisableViews.
     */
    private String hisFlag;
    private String admId;
    private MyApplication mApp;
    /**
     * Filled on the first read-only call and reused on later calls.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Stays null until LoadDataTask succeeds. The save button does nothing while it is null, and
     * the text watchers and reveal listeners read its phone and card values.
     */
    private PatientBasicInfo4Json.PatientBasicData patientData;
    /**
     * Set to true when the template reports cardNo_isEmpty as "1"; savePatientInfo then rejects an
     * empty ID number.
     */
    private boolean cardNoRequired;   // 是否一定要填身份证

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientinfo);
        setTitle(getString(R.string.patient_info));
        patientId = getIntent().getStringExtra("patientId");
        finishFlag = getIntent().getStringExtra("finishFlag");
        hisFlag = getIntent().getStringExtra("hisFlag");
        admId = getIntent().getStringExtra("admId");
        mApp = (MyApplication) getApplication();

        // One progress dialog covers both loads. Each task dismisses it in onPostExecute, so it
        // closes when the first task finishes.
        DialogUtil.showProgress(this);
        // The task's onPostExecute runs on the main thread, so it cannot run before onCreate
        // returns. initView has therefore always set the view fields before the template result
        // touches them.
        new LoadOtherInfoDataTask().execute();//获取扩展信息
        initView();
        // Disables the inputs at once, before any data arrives. refreshUI calls it again because
        // it makes the reveal icons visible again.
        goneAndDisableViews();
    }

    private void goneAndDisableViews() {
        // Only the "inter" flag triggers read-only mode; for any other value this method changes
        // nothing.
        if ("inter".equals(hisFlag)) {
            if (views.isEmpty()) {
                views = Arrays.asList(
                        et_name,
                        et_phone,
                        et_IDnumber,
                        et_dossier_other_info,
                        tv_sex,
                        tv_birthday,
                        cb_work,
                        cb_marryed,
                        cb_email,
                        cb_qq,
                        cb_country,
                        cb_native_place,
                        cb_address,
                        cb_nation,
                        cb_contact,
                        cb_contact_rel,
                        cb_contact_tel,
                        cb_daily_doctor,
                        cb_daily_hospital,
                        cb_degree,
                        et_dossier_other_info
                );
            }
            // Hides the save button, the extra-field selector and both reveal icons, so in this
            // mode nothing can be saved or revealed.
            tv_rightImage.setVisibility(View.GONE);
            tvMoreInfo.setVisibility(View.GONE);
            ivPhoneEye.setVisibility(View.GONE);
            ivIDCardEye.setVisibility(View.GONE);
            // Disabling each field blocks typing, and also blocks the click listeners that open
            // the choice dialogs and the date picker.
            for (View view: views) view.setEnabled(false);
        }
    }

    private void initView() {
        rl_attention = findViewById(R.id.rl_attention);
        mTogBtn = findViewById(R.id.mTogBtn);
        mTogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a ToggleButton, isChecked already reflects the new state when onClick runs,
                // so the state passed on is the one the user just chose.
                if (mTogBtn.isChecked()) {
                    setAttention(true);
                } else {
                    setAttention(false);
                }
            }
        });

        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_IDnumber = findViewById(R.id.et_IDnumber);
        ivWrongIdNumber = findViewById(R.id.iv_wrong_id);
        tv_sex = findViewById(R.id.tv_sex);
        tv_birthday = findViewById(R.id.tv_birthday);
        ll_work = findViewById(R.id.ll_work);
        ll_marryed = findViewById(R.id.ll_marryed);
        ll_native_place = findViewById(R.id.ll_native_place);
        ll_contact_tel = findViewById(R.id.ll_contact_tel);
        ll_contact = findViewById(R.id.ll_contact);
        ll_contact_rel = findViewById(R.id.ll_contact_rel);
        ll_daily_doctor = findViewById(R.id.ll_daily_doctor);
        ll_daily_hospital = findViewById(R.id.ll_daily_hospital);
        ll_nation = findViewById(R.id.ll_nation);
        ll_country = findViewById(R.id.ll_country);
        ll_degree = findViewById(R.id.ll_degree);
        ll_address = findViewById(R.id.ll_address);
        ll_email = findViewById(R.id.ll_email);
        ll_qq = findViewById(R.id.ll_qq);
        ll_birthday = findViewById(R.id.ll_birthday);
        ll_id_card = findViewById(R.id.ll_id_card);
        ll_gender = findViewById(R.id.ll_gender);
        ll_dossier_other_info = findViewById(R.id.ll_dossier_other_info);

        et_dossier_other_info = findViewById(R.id.et_dossier_other_info);
        cb_work = findViewById(R.id.cb_work);
        cb_marryed = findViewById(R.id.cb_marryed);
        cb_native_place = findViewById(R.id.cb_native_place);
        cb_contact_tel = findViewById(R.id.cb_contact_tel);
        cb_contact = findViewById(R.id.cb_contact);
        cb_contact_rel = findViewById(R.id.cb_contact_rel);
        cb_daily_doctor = findViewById(R.id.cb_daily_doctor);
        cb_daily_hospital = findViewById(R.id.cb_daily_hospital);
        cb_nation = findViewById(R.id.cb_nation);
        cb_country = findViewById(R.id.cb_country);
        cb_degree = findViewById(R.id.cb_degree);
        tv_birth_date_label = findViewById(R.id.tv_birth_date_label);
        // Fixes the label width to the width of the default "birth date" string, so a longer label
        // from the template still uses that width.
        tv_birth_date_label.setWidth((int) ViewUtil.getTextWidth(tv_birth_date_label, getString(R.string.birth_date)));

        // The key and the shown text of each education option are the same string, and the save
        // reads cb_degree's text.
        List<KeyValue> degreeList = new ArrayList<>();
        degreeList.add(new KeyValue(getString(R.string.graduate_and_above), getString(R.string.graduate_and_above)));
        degreeList.add(new KeyValue(getString(R.string.undergraduate), getString(R.string.undergraduate)));
        degreeList.add(new KeyValue(getString(R.string.specialist), getString(R.string.specialist)));
        degreeList.add(new KeyValue(getString(R.string.middle_school), getString(R.string.middle_school)));
        degreeList.add(new KeyValue(getString(R.string.elementary_and_below), getString(R.string.elementary_and_below)));
        AlertDialog.Builder builderDegree = new AlertDialog.Builder(this);
        ViewUtil.initDialog(builderDegree, degreeList, null, cb_degree, getString(R.string.educational_level));
        cb_degree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderDegree.show();
            }
        });
        cb_address = findViewById(R.id.cb_address);
        cb_email = findViewById(R.id.cb_email);
        cb_qq = findViewById(R.id.cb_qq);
        ivPhoneEye = findViewById(R.id.iv_phone_eye);
        ivIDCardEye = findViewById(R.id.iv_id_card_eye);
        tvMoreInfo = findViewById(R.id.tv_more_info);
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMulDialog();
            }
        });

        List<KeyValue> sexList = new ArrayList<>();
        // Gender codes: "1" is male and "2" is female. refreshUI sets the same codes on the tag,
        // and savePatientInfo sends the tag.
        sexList.add(new KeyValue("1", getString(R.string.male)));
        sexList.add(new KeyValue("2", getString(R.string.female)));
        AlertDialog.Builder builderSex = new AlertDialog.Builder(this);
        ViewUtil.initDialog(builderSex, sexList, null, tv_sex, getString(R.string.gender));
        tv_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderSex.show();
            }
        });

        List<KeyValue> maritalList = new ArrayList<>();
        // Marital codes "0" to "3". These must stay in step with the branches in refreshUI that
        // map a stored code back to its label.
        maritalList.add(new KeyValue("0", getString(R.string.unmarried)));
        maritalList.add(new KeyValue("1", getString(R.string.married)));
        maritalList.add(new KeyValue("2", getString(R.string.divorce)));
        maritalList.add(new KeyValue("3", getString(R.string.widowed)));
        AlertDialog.Builder builderMarried = new AlertDialog.Builder(this);
        ViewUtil.initDialog(builderMarried, maritalList, null, cb_marryed, getString(R.string.marital_status));
        cb_marryed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderMarried.show();
            }
        });

        tv_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savePatientInfo later reads tv_birthday's text as the birth date, unchanged.
                DateDialogUtil.beforeTodayAutoSetTextView(PatientInfoActivity.this, tv_birthday);
            }
        });

        // Drops any inserted chunk made only of digits. Typing "3" is rejected, but pasting "Li3"
        // is kept, because the whole chunk must match. For a deletion the source is empty, which
        // matches, and returning "" leaves the deletion as it was.
        et_name.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[0-9]*";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.matches()) return "";
                return null;
            }
        }});

        // Limits the ID field to the digits and X/x, and shows the phone keypad. A lower-case x is
        // turned into X by the text watcher.
        et_IDnumber.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        // 保存
        tv_rightImage.setText(R.string.save);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving waits for the record load, because the save path and the watchers use
                // patientData.
                if (patientData == null) return;
                savePatientInfo();
            }
        });
        // Without a patientId no record is loaded, so patientData stays null.
        if (patientId != null) {
            new LoadDataTask().execute();
        }
    }

    /**
     * One watcher is used for et_phone and one for et_IDnumber; any EditText other than et_phone
     * takes the ID-number branch. tmp holds the text as it was just before each change.
     */
    private TextWatcher getTextWatcher(final EditText editText) {
        return new TextWatcher() {
            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here starts a nested round of watcher callbacks. That round
                // finds no "x" left, so the replacement stops after one level.
                if (s.toString().contains("x")) {
                    String result = s.toString().replace("x", "X");
                    editText.setText(result);
                }
                // Puts the cursor at the end after every change, including edits made in the
                // middle of the text.
                editText.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            @Override // 主要是判断EditText的内容是不是变了
            public void afterTextChanged(Editable s) {
                if (editText == et_phone) {
                    // Once the phone text matches neither server value, the reveal icon is hidden
                    // and can no longer swap a value back over the edit. patientData is not null
                    // here, because refreshUI attaches this watcher only after patientData is set.
                    if (!editText.getText().toString().equals(patientData.userPhone) && !editText.getText().toString().equals(patientData.phone)) {
                        ivPhoneEye.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // An edit that leaves neither server value in the ID number clears the red
                    // "wrong ID" state. From then on savePatientInfo treats a starred ID as
                    // acceptable, because it only checks that flag.
                    if (!editText.getText().toString().equals(patientData.userCard) && !editText.getText().toString().equals(patientData.cardNo)) {
                        ivIDCardEye.setVisibility(View.INVISIBLE);
                        ivWrongIdNumber.setVisibility(View.GONE);
                        et_IDnumber.setTextColor(getResources().getColor(R.color.textPrimary));
                    }
                }

                // Calling setText below runs the watcher again. In that nested run
                // beforeTextChanged has already set tmp to the same text, so the run returns here
                // and the recursion stops after one level.
                String text = s.toString();
                if (text.equals(tmp)) return;
                // A deletion in text that contains '*' clears the whole field. For example, a
                // backspace on "138****5678" leaves "138****567", which still has '*', so the
                // field becomes empty and a masked value cannot be half-edited.
                if (text.length() < tmp.length()) {  // delete
                    if (editText.getText().toString().contains("*")) { //清空手机号，这里的判断逻辑需要修改
                        editText.setText("");
                    } else {
                        editText.setText(text);
                    }
                } else {
                    editText.setText(text);
                }
                // Stores the accepted text, so the next change is compared against what is now
                // shown.
                tmp = text;
            }
        };
    }

    /**
     * 增加删除医生关注
     * boolean focus true 加关注，false 取消关注
     */
    private void setAttention(final boolean focus) {
        // A reply that reports failure sets the toggle back to its previous state; a success shows
        // the server's message.
        ProgressSubscriber pSubscriber = new ProgressSubscriber<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) mTogBtn.setChecked(!focus);
                else showToast(result.getMsg());
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // A network error also sets the toggle back, so the toggle keeps showing the last
                // state the server confirmed.
                mTogBtn.setChecked(!focus);
            }
        };

        // Both calls send the current doctor's id and this patient's id; only the endpoint
        // differs.
        if (focus) {
            Rx1Service.getInstance().addFocus(getCurrDoctorICare().doctor_id, patientId)
                    .subscribe(pSubscriber);
        } else {
            Rx1Service.getInstance().cancelFocus(getCurrDoctorICare().doctor_id, patientId)
                    .subscribe(pSubscriber);
        }
    }

    /**
     * Checks the name, then the phone, then the ID number, and stops at the first failure with a
     * toast. It then builds the save object and decides whether the phone number must be checked
     * on the server first.
     */
    private void savePatientInfo() {
        String name = et_name.getText() == null ? "" : et_name.getText().toString();
        if (name.equals("")) {
            showToast(R.string.toast_input_name);
            return;
        }

        String phone = et_phone.getText() == null ? "" : et_phone.getText().toString();
        if (phone.equals("")) {
            showToast(R.string.toast_input_phone);
            return;
        }
        // A phone number that still contains '*' is only checked for length. "138****5678" has 11
        // characters, so it passes; a number with no '*' must pass isMobileNO instead.
        if (phone.contains("*")) {
            if (phone.length() != 11) {
                showToast(R.string.toast_phone_format);
                return;
            }
        } else if (!CommonlyUsedTools.isMobileNO(phone)) {
            showToast(R.string.toast_phone_format);
            return;
        }

        // The ID number is trimmed before the checks and is sent trimmed.
        String idCard = et_IDnumber.getText().toString().trim();
        if (cardNoRequired && TextUtils.isEmpty(idCard)) {  // 当配置开启必须要填写身份证的时候必须要填
            showToast(R.string.enter_id_number);
            return;
        }
        if (!TextUtils.isEmpty(idCard)) {
            // An ID with '*' cannot be checked here. It is rejected only while ivWrongIdNumber is
            // visible, which refreshUI sets and the text watcher clears.
            if (idCard.contains("*")) {  // 此处需要修改，现在无法判断解密后的数据是否正确！
                if (ivWrongIdNumber.getVisibility() == View.VISIBLE) {
                    showToast(R.string.toast_wrong_id_number);
                    return;
                }
            } else {
                if (!CommonlyUsedTools.isIDCard(idCard)) {
                    showToast(R.string.toast_wrong_id_number);
                    return;
                }
            }
        }

        String contactTel = cb_contact_tel.getText() == null ? "" : cb_contact_tel.getText().toString();

        final SavePatientInfo psave = new SavePatientInfo();
        // An existing record keeps the id, team, registration number and doctor that came from the
        // server.
        if (patientData != null) { // 如果是修改
            psave.id = patientData.id;
            psave.teamId = patientData.team_id; // 保存需要提交id和regNo
            psave.regNo = patientData.reg_no;
            psave.doctorId = patientData.doctor_id;
        } else {
            psave.id = null;
            psave.teamId = mApp.getCurrentTeamId(); // 保存需要提交id和regNo
            psave.regNo = "";
            psave.doctorId = getCurrDoctorICare().doctor_id;
        }
        psave.name = name;
        psave.telephone = phone;
        psave.cardNo = idCard;
        // The gender is sent only when a choice is shown, and the value sent is the code in the
        // tag. The marital status below follows the same rule.
        if (!TextUtils.isEmpty(tv_sex.getText().toString()))
            psave.gender = tv_sex.getTag().toString();
        if (!TextUtils.isEmpty(cb_marryed.getText().toString()))
            psave.marryed = cb_marryed.getTag().toString();
        psave.birthDate = tv_birthday.getText().toString();
        psave.contactTel = contactTel;
        psave.work = cb_work.getText().toString();
        psave.email = cb_email.getText().toString();
        psave.qq = cb_qq.getText().toString();
        psave.dossierExpand.country = cb_country.getText().toString();
        psave.dossierExpand.nativePlace = cb_native_place.getText().toString();
        psave.dossierExpand.nation = cb_nation.getText().toString();
        psave.dossierExpand.degree = cb_degree.getText().toString();
        psave.dossierExpand.contact = cb_contact.getText().toString();
        psave.dossierExpand.contactRel = cb_contact_rel.getText().toString();
        psave.address = cb_address.getText().toString();
        psave.dossierExpand.dailyHospital = cb_daily_hospital.getText().toString();
        psave.dossierExpand.dailyDoctor = cb_daily_doctor.getText().toString();
        psave.dossierExpand.dossierOtherInfo = et_dossier_other_info.getText().toString();
        // A phone number that still contains '*' is treated as unchanged and saved directly,
        // without the duplicate check.
        if (psave.telephone == null || psave.telephone.contains("*")) { //手机号没有改变的直接修改并返回
            saveDossierAndExpand(psave);
            return;
        }
        //调用接口校验此手机号是否已经存在
        HashMap params = new HashMap<>();
        params.put("teamId", MyApplication.getInstance().getCurrentTeamId());
        params.put("doctorId", LocalCache.getInstance().getDoctorId());
        params.put("telephone", psave.telephone);
        params.put("name", psave.name);
        ApiManager.showPhoneAlert(new BizContent(params, null, null, BizContentKt.buildHeaders()))
                .subscribe(new HttpObserverWithProgress<HashMap<String, String>>() {
                    @Override
                    public void onNext(HashMap<String, String> mapFlagResult) {
                        // Flag "1" shows the server's message and does not save. Flag "2" saves.
                        // Flags "3" and "4" ask for confirmation first. Any other flag does
                        // nothing.
                        String flag = mapFlagResult.get("flag");
                        if ("1".equals(flag)) {  //1 自己已存在，提示修改的手机号已存在
                            ToastUtils.showLong(mapFlagResult.get("msg"));
                        } else if ("2".equals(flag)) { //2 直接保存
                            saveDossierAndExpand(psave);
                        } else if ("3".equals(flag) || "4".equals(flag)) { //3、4 弹框确认，点确定则修改患者
                            showModifyPhoneConfirmDialog(psave, mapFlagResult.get("userName"),mapFlagResult.get("msg"));
                        }
                    }
                });
    }

    /**
     * Saves only when OK is pressed. Closing the dialog any other way leaves the screen unchanged
     * and nothing is saved.
     */
    private void showModifyPhoneConfirmDialog(SavePatientInfo info, String userName,String msg) {
        ModifyPhoneConfirmDialog dialog = new ModifyPhoneConfirmDialog(PatientInfoActivity.this, userName,msg);
        dialog.setOnOkClickListener(view -> {
            dialog.dismiss();
            saveDossierAndExpand(info);
        });
        dialog.show();
    }

    private void saveDossierAndExpand(SavePatientInfo psave) {
        // The save call blocks, so it runs on a new thread; the progress dialog and the toast are
        // handled back on the UI thread.
        showProgress();
        new Thread() {
            public void run() {
                bbm = DoctorInfoService.getInstance().saveDossierAndExpand(psave);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        // The server's message is shown in both cases, but the screen closes only
                        // on success, so a failed save keeps what the user typed.
                        if (bbm.success) {
                            showToast(bbm.msg);
                            finish();
                        } else {
                            showToast(bbm.msg);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Opens the extra-field selector. Its checkboxes start from the current boole flags, and the
     * chosen flags are written back into mMultiDataList before the selection is sent.
     */
    private void openMulDialog() {
        final boolean[] checkBoxDatas = new boolean[mMultiDataList.size()]; //状态数组
        for (int i = 0; i < mMultiDataList.size(); i++) {
            if (mMultiDataList.get(i).boole == 1) {
                checkBoxDatas[i] = true; //初始化时(从服务端获取已选内容）保持之前选的状态
            }
        }

        // The listener is set after show(), which works because it is only called when the user
        // confirms the dialog.
        final ExpandInfoDialog mulitSelectPDialog = new ExpandInfoDialog(this, mMultiDataList, checkBoxDatas);
        mulitSelectPDialog.show();
        mulitSelectPDialog.setOnAddClickListener(new ExpandInfoDialog.OnAddClickListener() {

            @Override
            public void onClick(boolean[] checkBox) {
                // The list is changed in place before the save runs. If the save fails, the list
                // keeps the new choices but the visible rows are not redrawn.
                for (int i = 0; i < checkBox.length; i++) {
                    if (checkBox[i]) {
                        mMultiDataList.get(i).boole = 1;
                    } else {
                        mMultiDataList.get(i).boole = 0;
                    }
                }
                saveExpandRel(mMultiDataList);

            }
        });
    }

    /**
     * Fills every input from the loaded record and sets up the reveal icons and the attention row.
     * It is called once, from LoadDataTask, after patientData has been set.
     */
    private void refreshUI(final PatientBasicInfo4Json.PatientBasicData data) {
        // 加载手机号解密相关配置
        boolean openDecryptPhone = Local.INSTANCE.isOpenDecryptPhone();
        // The reveal icons read patientData rather than the data argument. Both hold the same
        // object, because LoadDataTask sets the field before calling this method.
        ivPhoneEye.setOnClickListener(view -> {
            // A null tag means the default value is shown. The first click swaps in phone and sets
            // the tag to "phone"; the next click goes back. The values put in always equal one of
            // the two server values, so the watcher keeps the icon visible.
            if (ivPhoneEye.getTag() != null && ivPhoneEye.getTag().toString().equals("phone")) {
                et_phone.setText(patientData.userPhone);
                ivPhoneEye.setImageResource(R.drawable.ic_eye_closed);
                ivPhoneEye.setTag(null);
            } else {
                et_phone.setText(patientData.phone);
                ivPhoneEye.setImageResource(R.drawable.ic_eye_opened);
                ivPhoneEye.setTag("phone");
            }
        });
        // Whether the phone reveal icon is offered at all depends on the Local setting.
        if (openDecryptPhone) ivPhoneEye.setVisibility(View.VISIBLE);
        else ivPhoneEye.setVisibility(View.GONE);

        boolean openDecryptIDCard = Local.INSTANCE.isOpenDecryptIDCard();
        ivIDCardEye.setOnClickListener(view -> {
            if (ivIDCardEye.getTag() !=null && ivIDCardEye.getTag().toString().equals("idCard")) {
                et_IDnumber.setText(patientData.userCard);
                ivIDCardEye.setImageResource(R.drawable.ic_eye_closed);
                ivIDCardEye.setTag(null);
            } else {
                et_IDnumber.setText(patientData.cardNo);
                ivIDCardEye.setImageResource(R.drawable.ic_eye_opened);
                ivIDCardEye.setTag("idCard");
            }
        });
        if (openDecryptIDCard) ivIDCardEye.setVisibility(View.VISIBLE);
        else ivIDCardEye.setVisibility(View.GONE);

        et_name.setText(data.name);
        // A changePwdFlag of "0" makes the phone field unfocusable, so it cannot be edited; the
        // reveal icon can still change its text.
        if ("0".equals(data.changePwdFlag)) { // 手机号不可修改
            et_phone.setFocusable(false);
            et_phone.setFocusableInTouchMode(false);
        }
        // userPhone and userCard are shown by default; the reveal icons swap in phone and cardNo.
        et_phone.setText(data.userPhone);
        et_IDnumber.setText(data.userCard);
        // The check uses cardNo, not the userCard that is displayed. An empty cardNo is never
        // flagged.
        if (!TextUtils.isEmpty(data.cardNo) && !CommonlyUsedTools.isIDCard(data.cardNo)) {  // 非空且不合法显示
            ivWrongIdNumber.setVisibility(View.VISIBLE);
            et_IDnumber.setTextColor(getResources().getColor(R.color.textRed));
        }
        // The watchers are added after the initial setText calls, so filling the fields does not
        // trigger them. Because this method runs once, each field gets only one watcher.
        et_phone.addTextChangedListener(getTextWatcher(et_phone));
        et_IDnumber.addTextChangedListener(getTextWatcher(et_IDnumber));

        // Any other gender code leaves tv_sex empty, and savePatientInfo then sends no gender. The
        // marital branches below work the same way.
        if ("2".equals(data.gender)) {
            tv_sex.setText(R.string.female);
            tv_sex.setTag("2");
        } else if ("1".equals(data.gender)) {
            tv_sex.setText(R.string.male);
            tv_sex.setTag("1");
        }
        if ("0".equals(data.marryed)) {
            cb_marryed.setText(R.string.unmarried);
            cb_marryed.setTag("0");
        } else if ("1".equals(data.marryed)) {
            cb_marryed.setText(R.string.married);
            cb_marryed.setTag("1");
        } else if ("2".equals(data.marryed)) {
            cb_marryed.setText(R.string.divorce);
            cb_marryed.setTag("2");
        } else if ("3".equals(data.marryed)) {
            cb_marryed.setText(R.string.widowed);
            cb_marryed.setTag("3");
        }
        tv_birthday.setText(data.birth_date);
        cb_work.setText(data.work);
        cb_native_place.setText(data.native_place);
        cb_contact_tel.setText(data.contact_tel);
        cb_contact.setText(data.contact);
        cb_contact_rel.setText(data.contact_rel);
        cb_daily_doctor.setText(data.daily_doctor);
        cb_daily_hospital.setText(data.daily_hospital);
        cb_nation.setText(data.nation);
        cb_country.setText(data.country);
        cb_degree.setText(data.degree);
        cb_address.setText(data.address);
        cb_email.setText(data.email);
        cb_qq.setText(data.qq);
        et_dossier_other_info.setText(data.dossier_other_info);

        // 加载关注
        if ("1".equals(data.showEmphaseOrNot) && "0".equals(finishFlag)) {
            rl_attention.setVisibility(View.VISIBLE);
            mTogBtn.setChecked("1".equals(data.emphase));
        } else {
            rl_attention.setVisibility(View.GONE);
        }
        // Run again here because the template may have loaded before this record.
        initOtherInfo();
        // Repeated because the reveal icons were made visible again above.
        if ("inter".equals(hisFlag)) {
            goneAndDisableViews();
        }
    }

    /**
     * 初始化其他信息
     */
    private void initOtherInfo() {
        // Hides every extra row, then shows the rows whose entries have boole 1. It can be called
        // any number of times. With an empty list, before the template loads or after it fails,
        // every row stays hidden.
        setAllExpandIfonGone();
        for (int i = 0; i < mMultiDataList.size(); i++) {
            if (mMultiDataList.get(i).boole == 1) {
                if ("work".equals(mMultiDataList.get(i).id)) {
                    ll_work.setVisibility(View.VISIBLE);
                }
                if ("marryed".equals(mMultiDataList.get(i).id)) {
                    ll_marryed.setVisibility(View.VISIBLE);
                }
                if ("native_place".equals(mMultiDataList.get(i).id)) {
                    ll_native_place.setVisibility(View.VISIBLE);
                }
                if ("contact_tel".equals(mMultiDataList.get(i).id)) {
                    ll_contact_tel.setVisibility(View.VISIBLE);
                }
                if ("contact".equals(mMultiDataList.get(i).id)) {
                    ll_contact.setVisibility(View.VISIBLE);
                }
                if ("contact_rel".equals(mMultiDataList.get(i).id)) {
                    ll_contact_rel.setVisibility(View.VISIBLE);
                }
                if ("daily_doctor".equals(mMultiDataList.get(i).id)) {
                    ll_daily_doctor.setVisibility(View.VISIBLE);
                }
                if ("daily_hospital".equals(mMultiDataList.get(i).id)) {
                    ll_daily_hospital.setVisibility(View.VISIBLE);
                }
                if ("nation".equals(mMultiDataList.get(i).id)) {
                    ll_nation.setVisibility(View.VISIBLE);
                }
                if ("country".equals(mMultiDataList.get(i).id)) {
                    ll_country.setVisibility(View.VISIBLE);
                }
                if ("degree".equals(mMultiDataList.get(i).id)) {
                    ll_degree.setVisibility(View.VISIBLE);
                }
                if ("address".equals(mMultiDataList.get(i).id)) {
                    ll_address.setVisibility(View.VISIBLE);
                }
                if ("email".equals(mMultiDataList.get(i).id)) {
                    ll_email.setVisibility(View.VISIBLE);
                }
                if ("qq".equals(mMultiDataList.get(i).id)) {
                    ll_qq.setVisibility(View.VISIBLE);
                }
                // The birth-date row is the only one whose label comes from the template entry's
                // name.
                if ("birth_date".equals(mMultiDataList.get(i).id)) {
                    ll_birthday.setVisibility(View.VISIBLE);
                    tv_birth_date_label.setText(mMultiDataList.get(i).name);
                }
                // card_no and gender control the rows for the ID number and sex. The
                // last_menst_date entry has no row here, so it affects only the selector dialog.
                if ("card_no".equals(mMultiDataList.get(i).id)) {
                    ll_id_card.setVisibility(View.VISIBLE);
                }
                if ("gender".equals(mMultiDataList.get(i).id)) {
                    ll_gender.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 隐藏所有扩展信息
     */
    private void setAllExpandIfonGone() {
        // ll_dossier_other_info is not included here; only LoadOtherInfoDataTask controls it,
        // through the template flag.
        ll_work.setVisibility(View.GONE);
        ll_marryed.setVisibility(View.GONE);
        ll_native_place.setVisibility(View.GONE);
        ll_contact_tel.setVisibility(View.GONE);
        ll_contact.setVisibility(View.GONE);
        ll_contact_rel.setVisibility(View.GONE);
        ll_daily_doctor.setVisibility(View.GONE);
        ll_daily_hospital.setVisibility(View.GONE);
        ll_nation.setVisibility(View.GONE);
        ll_country.setVisibility(View.GONE);
        ll_degree.setVisibility(View.GONE);
        ll_address.setVisibility(View.GONE);
        ll_email.setVisibility(View.GONE);
        ll_qq.setVisibility(View.GONE);
        ll_birthday.setVisibility(View.GONE);
        ll_id_card.setVisibility(View.GONE);
        ll_gender.setVisibility(View.GONE);


    }

    /**
     * 保存扩展信息
     */
    private void saveExpandRel(List<KeyValueBoolean> mMultiDataList) {
        // Sends the current doctor's id with the ids of the selected entries only. The try covers
        // building and starting the thread; an exception inside run() is not caught by it.
        try {
            List<String> expandIds = new ArrayList<String>();
            for (int i = 0; i < mMultiDataList.size(); i++) {
                if (mMultiDataList.get(i).boole == 1) {
                    expandIds.add(mMultiDataList.get(i).id); //只传“1”的id给后台
                }
            }
            final PatientSubInfo subJson = new PatientSubInfo(mApp.getCurrDoctorICare().doctor_id, expandIds);

            // Uses DialogUtil's progress dialog, like the initial load, rather than the activity's
            // own progress dialog.
            DialogUtil.showProgress(this);
            new Thread() {
                BaseBeanMy b4j = null;

                public void run() {
                    b4j = DoctorInfoService.getInstance().saveExpandRel(subJson);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissProgress();
                            // On success, initOtherInfo redraws the rows from the list that
                            // openMulDialog has already updated.
                            if (b4j.success) {
                                showToast(R.string.toast_expand_save_success);
                                // 更新显示
                                initOtherInfo();
                            } else {
                                showToast(R.string.toast_expand_save_failed);
                            }
                        }
                    });
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the extra-field template for this doctor, patient and visit, and turns it into
     * mMultiDataList.
     */
    public class LoadOtherInfoDataTask extends AsyncTask<Void, Void, Void> {
        PatientBasicTemplate4Json response;

        @Override
        protected Void doInBackground(Void... params) {
            // Skips the request if the task was cancelled before it started.
            if (isCancelled()) return null;
            try {
                response = DoctorInfoService.getInstance().getDossierResource(
                        mApp.getCurrDoctorICare().doctor_id, patientId, "", hisFlag, admId);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed response carrying the error text, so
                // onPostExecute always has a non-null response to read.
                response = new PatientBasicTemplate4Json(
                        false, PatientInfoActivity.this.getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // On failure the only effect is closing the progress dialog; mMultiDataList stays
            // empty and every extra row stays hidden.
            if (response.success) {
                // A non-empty birth-date name from the template replaces the default label, and
                // initOtherInfo copies it onto tv_birth_date_label.
                if (response.data.birth_date_name != null && !TextUtils.isEmpty(response.data.birth_date_name)) {
                    // The third argument carries the template's flag for the field. The order of
                    // these additions is the order the selector dialog lists them in.
                    mMultiDataList.add(new KeyValueBoolean("birth_date",response.data.birth_date_name ,response.data.birth_date));
                } else mMultiDataList.add(new KeyValueBoolean("birth_date", getString(R.string.birth_date), response.data.birth_date));
                mMultiDataList.add(new KeyValueBoolean("card_no", getString(R.string.id_number), response.data.card_no));
                mMultiDataList.add(new KeyValueBoolean("gender", getString(R.string.gender), response.data.gender));
                mMultiDataList.add(new KeyValueBoolean("work", getString(R.string.profession), response.data.work));
                mMultiDataList.add(new KeyValueBoolean("marryed", getString(R.string.marital_status), response.data.marryed));
                // Email and QQ use fixed labels instead of string resources.
                mMultiDataList.add(new KeyValueBoolean("email", "Email", response.data.email));
                mMultiDataList.add(new KeyValueBoolean("qq", "QQ", response.data.qq));
                mMultiDataList.add(new KeyValueBoolean("country", getString(R.string.nationality), response.data.country));
                mMultiDataList.add(new KeyValueBoolean("native_place", getString(R.string.hometown), response.data.native_place));
                mMultiDataList.add(new KeyValueBoolean("address", getString(R.string.address), response.data.address));
                mMultiDataList.add(new KeyValueBoolean("nation", getString(R.string.nation), response.data.nation));
                mMultiDataList.add(new KeyValueBoolean("contact", getString(R.string.patient_contact_info), response.data.contact));
                mMultiDataList.add(new KeyValueBoolean("contact_rel", getString(R.string.patient_relationship_with_contact), response.data.contact_rel));
                mMultiDataList.add(new KeyValueBoolean("contact_tel", getString(R.string.contact_phone), response.data.contact_tel));
                mMultiDataList.add(new KeyValueBoolean("daily_hospital", getString(R.string.frequent_hospital), response.data.daily_hospital));
                mMultiDataList.add(new KeyValueBoolean("daily_doctor", getString(R.string.frequent_doctor), response.data.daily_doctor));
                mMultiDataList.add(new KeyValueBoolean("degree", getString(R.string.educational_level), response.data.degree));
                mMultiDataList.add(new KeyValueBoolean("last_menst_date", getString(R.string.last_menstrual_date), response.data.last_menst_date));
                // 补充信息
                if (response.data.dossier_other_info == 1) {
                    ll_dossier_other_info.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_dossier_other_info)).setText(response.data.dossier_other_info_name);
                }

                // The flag is only ever set to true here, never back to false.
                if ("1".equals(response.data.cardNo_isEmpty)) cardNoRequired = true;

                // Applies the template to the rows at once. If the record loads later, refreshUI
                // applies it again.
                initOtherInfo();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Loads the patient record for this patient, doctor, hisFlag and admId, and hands it to
     * refreshUI.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, Void> {

        PatientBasicInfo4Json response;

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) return null;
            try {
                response = DoctorInfoService.getInstance().getDossierAndExpand(patientId, mApp.getCurrDoctorICare().doctor_id, hisFlag, admId);
            } catch (Exception e) {
                e.printStackTrace();
                // As in the template task, a failure becomes a failed response, so onPostExecute
                // does not read a null response.
                response = new PatientBasicInfo4Json(false,
                        PatientInfoActivity.this.getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // patientData must be set before refreshUI runs, because the listeners and watchers
            // added there read it. On failure it stays null and the save button does nothing.
            if (response.success) {
                patientData = response.data;
                refreshUI(response.data);
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
        }
    }

}
