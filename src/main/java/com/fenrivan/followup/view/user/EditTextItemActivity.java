/*
 * Edits one text field of the signed-in doctor's profile and saves the whole profile. The "title"
 * extra picks the field. It is matched against string resources to choose which DoctorInfoNew
 * value pre-fills the edit box and which Doctor field the typed text replaces on save. The Save
 * button in the title bar calls submitDataToServer. That method copies every other field from the
 * "doctorInfo" extra, validates, submits through UserApi and closes the screen on success. The
 * user id and the two file UUIDs come from the stored login user in onCreate, before any save can
 * run.
 */
package com.fenrivan.followup.view.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityEditNameBinding;
import com.fenrivan.followup.entity.Doctor;
import com.fenrivan.followup.entity.user.DoctorInfoGet;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.CommonlyUsedTools;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;

public class EditTextItemActivity extends LoginDoctorFilterActivity {
    private ActivityEditNameBinding binding;
    private String title;
    private DoctorInfoNew doctorInfo;
    private String doctorId;
    private String mFileIdHead;
    private String mFileIdReg;
    private DoctorInfo mUser;
    TextView tvTitle;
    EditText etTitle;
    TextView tvRightImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When no user is stored, doctorId and both file UUIDs stay null, and a later save stops
        // at the login check.
        mUser = getUser_2();
        if (mUser != null) {
            doctorId = mUser.doctor_id;
            // getHeadUUID and getRegUUID dereference mUser, so they may only run inside this null
            // check.
            mFileIdHead = getHeadUUID();
            mFileIdReg = getRegUUID();
        }

        // The title both labels the screen and selects the edited field. If it equals none of the
        // string resources compared below, nothing is pre-filled and a save sends the stored
        // values unchanged, with an empty email.
        title = getIntent().getStringExtra("title");
        doctorInfo = (DoctorInfoNew) getIntent().getSerializableExtra("doctorInfo");
        setTitle(title);

        // The shared title-bar text view is set to wrap its content, made visible and relabelled
        // as Save.
        TextView tv_rightImage = (TextView) findViewById(R.id.tv_rightImage);
        ViewGroup.LayoutParams params = tv_rightImage.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tv_rightImage.setLayoutParams(params);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setText(getString(R.string.save));
        tv_rightImage.setOnClickListener(view -> {
            submitDataToServer();
        });

        if (!"".equals(title)) {
            binding.tvTitle.setText(title);
        }
        // Each branch pre-fills only a non-empty stored value and puts the cursor at its end. An
        // email title has no branch here, so its box starts empty.
        if (getString(R.string.real_name).equals(title)) {
            if (doctorInfo.name != null && doctorInfo.name.length() > 0) {
                binding.etTitle.setText(doctorInfo.name);
                binding.etTitle.setSelection(doctorInfo.name.length());
            }
        } else if (getString(R.string.id_number).equals(title)) {
            if (doctorInfo.idCardNo != null && doctorInfo.idCardNo.length() > 0) {
                binding.etTitle.setText(doctorInfo.idCardNo);
                binding.etTitle.setSelection(doctorInfo.idCardNo.length());
            }
        } else if (getString(R.string.personal_profile).equals(title)) {
            if (doctorInfo.personalProfile != null && doctorInfo.personalProfile.length() > 0) {
                binding.etTitle.setText(doctorInfo.personalProfile);
                binding.etTitle.setSelection(doctorInfo.personalProfile.length());
            }
        } else if (getString(R.string.department_telephone).equals(title)) {
            if (doctorInfo.departmentTel != null && doctorInfo.departmentTel.length() > 0) {
                binding.etTitle.setText(doctorInfo.departmentTel);
                binding.etTitle.setSelection(doctorInfo.departmentTel.length());
            }
        } else if (getString(R.string.good_at).equals(title)) {
            if (doctorInfo.skilledIn != null && doctorInfo.skilledIn.length() > 0) {
                binding.etTitle.setText(doctorInfo.skilledIn);
                binding.etTitle.setSelection(doctorInfo.skilledIn.length());
            }
        } else if (getString(R.string.work_no).equals(title)) {
            if (doctorInfo.workNo != null && doctorInfo.workNo.length() > 0) {
                binding.etTitle.setText(doctorInfo.workNo);
                binding.etTitle.setSelection(doctorInfo.workNo.length());
            }
        }
    }

    /** A tap on tv_rightImage (Save), as EditTextItemActivity_ViewBinding wires it. */
    void onClick() {
        submitDataToServer();
    }

    /**
     * Returns the user's fileUuid, or a newly generated UUID when it is blank, and also stores the
     * result in mFileIdHead. A generated UUID is not written back to mUser.
     */
    private String getHeadUUID() {
        mFileIdHead = mUser.fileUuid;
        if (Validator.isBlank(mFileIdHead)) {
            mFileIdHead = PhoneUtil.generateUUID();
        }
        return mFileIdHead;
    }

    /**
     * Same rule as getHeadUUID, applied to fileUuid_reg and mFileIdReg.
     */
    private String getRegUUID() {
        mFileIdReg = mUser.fileUuid_reg;
        if (Validator.isBlank(mFileIdReg)) {
            mFileIdReg = PhoneUtil.generateUUID();
        }
        return mFileIdReg;
    }

    /**
     * Builds a full Doctor from the passed profile and overrides the one field named by title with
     * the box text, then validates and submits. The checks run in this order: ID card (only when
     * editing the ID number), login, name, email, hospital, department, sub-department, job title.
     * The first failure shows a message and nothing is sent.
     */
    private void submitDataToServer() {
        final Doctor doctor = new Doctor();
        doctor.doctorId = doctorId;
        doctor.name = doctorInfo.name;
        doctor.idCard = doctorInfo.idCardNo;
        // Email is sent empty unless the email field itself is being edited.
        doctor.email = "";
        doctor.simpleDesc = doctorInfo.personalProfile;
        doctor.goodDisease = doctorInfo.skilledIn;
        doctor.fileUuid = mFileIdHead;
        doctor.fileUuidReg = mFileIdReg;
        doctor.hospitalName = doctorInfo.hospitalName;
        doctor.hospitalId = doctorInfo.hospitalId;
        doctor.departmentId = doctorInfo.departmentId;
        doctor.departmentSubId = doctorInfo.subDepartmentId;
        doctor.titleId = doctorInfo.titleId;
        doctor.workNo = doctorInfo.workNo;
        // The stored department telephone is trimmed, but a value typed while editing that field
        // is sent as entered.
        if (doctorInfo.departmentTel != null) {
            doctor.departmentTel = doctorInfo.departmentTel.trim();
        }
        if (getString(R.string.real_name).equals(title)) {
            doctor.name = binding.etTitle.getText().toString();
        } else if (getString(R.string.id_number).equals(title)) {
            doctor.idCard = binding.etTitle.getText().toString();
            // An empty ID number skips validation. The validator returns an empty string for a
            // valid number and a message otherwise, and the number is lower-cased first. Any
            // exception it throws also aborts the save and shows the exception text.
            if (!"".equals(doctor.idCard) && doctor.idCard != null) {
                try {
                    String errMsg = CommonlyUsedTools.IDCardValidate(doctor.idCard.toLowerCase());
                    if (!"".equals(errMsg)) {
                        DialogUtil.showToasMsg(this, getString(R.string.id_verification_failed) + errMsg);
                        return;
                    }
                } catch (Exception e) {
                    DialogUtil.showToasMsg(this, getString(R.string.id_verification_failed) + e.toString());
                    return;
                }
            }
        } else if (getString(R.string.email).equals(title)) {
            doctor.email = binding.etTitle.getText().toString();
        } else if (getString(R.string.personal_profile).equals(title)) {
            doctor.simpleDesc = binding.etTitle.getText().toString();
        } else if (getString(R.string.department_telephone).equals(title)) {
            doctor.departmentTel = binding.etTitle.getText().toString();
        } else if (getString(R.string.good_at).equals(title)) {
            doctor.goodDisease = binding.etTitle.getText().toString();
        } else if (getString(R.string.work_no).equals(title)) {
            doctor.workNo = binding.etTitle.getText().toString();
        }
        // This runs after the ID card check, so an invalid ID number is reported even when no one
        // is logged in.
        if (doctorId == null || "".equals(doctorId)) {
            showToast(getString(R.string.please_log_in_first));
            return;
        }
        if (Validator.isBlank(doctor.name)) {
            showToast(getString(R.string.name_cannot_be_empty));
            return;
        }
        // A blank email is allowed, but a non-empty one must pass checkEmail.
        if (!"".equals(doctor.email) && doctor.email != null && !CommonlyUsedTools.checkEmail(doctor.email)) {
            DialogUtil.showToasMsg(this, getString(R.string.email_verification_failed));
            return;
        }
        // Department, sub-department and job title are checked only once a hospital name is
        // present. A missing hospital is reported in the else branch instead.
        if (doctor.hospitalName != null && !"".equals(doctor.hospitalName)) {
            if (doctor.departmentId == null) {
                DialogUtil.showToasMsg(this, getString(R.string.select_first_division));
                return;
            }
            if (doctor.departmentSubId == null) {
                DialogUtil.showToasMsg(this, getString(R.string.select_secondary_department));
                return;
            }
            if (doctor.titleId == null) {
                DialogUtil.showToasMsg(this,getString(R.string.please_select_job_title));
                return;
            }
            UserApi.getIns().submitDoctorInfo(doctor)
                    .subscribe(new ProgressSubscriber<DoctorInfoGet>(this) {
                        @Override
                        public void onSuccess(DoctorInfoGet doctorInfoGet) {
                            // Only a work-number edit refreshes the cached current doctor. The
                            // application-wide copy gets the new number and is saved again as JSON
                            // under the "doctor" key through SPUtils, so later reads of that cache
                            // return it.
                            if (getString(R.string.work_no).equals(title)) {
                                DoctorInfo currUser = MyApplication.getInstance().getCurrDoctorICare();
                                currUser.work_no = doctor.workNo;
                                MyApplication.getInstance().setDoctorICareAndHosUser(currUser);
                                SPUtils.put(mContext, "doctor", new Gson().toJson(currUser));
                            }
                            // finish is called only from this success callback.
                            finish();
                        }
                    });
        } else {
            DialogUtil.showToasMsg(this, getString(R.string.please_choose_hospital));
        }

    }
}
