/*
 * Collects a doctor's registration details, checks them in a fixed order, and submits them through
 * three server steps. The code button first asks the server whether the phone number is free, then
 * sends an SMS code and locks itself behind a 60-second countdown. The next button validates every
 * field, verifies the code, and only then posts the registration map. Hospital, department, title
 * and job-title pickers are child activities whose results fill both the visible labels and the id
 * fields that register() sends. The phone number in mPhone is shared by all these steps and is
 * rewritten each time either button validates it.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.CheckPhoneRes4Json;
import com.fenrivan.followup.entity.SimpleBean;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.NetUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.medical.QueryListHospitalActivity;
import com.fenrivan.followup.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class RegisterOneActivity extends BaseActivity {

    private EditText et_phone_number, et_register_vcode, et_register_pass, et_register_repass;
    private TextView tv_hospital, tv_department, btn_register_revcode, tv_zhi_cheng, tv_job_title;// 职称和职务
    private EditText et_doctorName;// 医生姓名
    private CheckBox cb_tyxy;

    /**
     * Ids below are set only in onActivityResult and stay null until the matching picker returns
     * data; register() sends whatever they hold at that moment.
     */
    private String hospitalId;  //医院id
    private String departmentId, departmentSubId;//科室id //子科室ID
    private String name;//医生姓名
    private String docTitleId;  //职称
    private String tagId;   //医生tag

    /**
     * Every picker is started with request code 0, so onActivityResult tells them apart by these
     * result codes instead; a picker closed with back returns 0 (RESULT_CANCELED) with null data,
     * which lands in the department case and is skipped by its null check.
     */
    private static final int RESULT_DEPARTMENT = 0;   //科室
    private static final int RESULT_TITLE = 1;  //职称
    private static final int RESULT_JOB_TITLE = 2;  //职务
    private static final int RESULT_HOSPITAL = 3;   //医院
    /**
     * Phone number shared by checkPhoneIsExist, sendSms, doRegister, checkVerCode and register;
     * each button handler rereads it from the field, so the code is verified for whichever number
     * was validated last.
     */
    private String mPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_user_register_one);
        setTitle("注册");
        tv_leftTitle.setText("登录");

        initView();
    }

    private void initView() {
        et_phone_number = findViewById(R.id.et_phone_number);
        Button btn_register_next = findViewById(R.id.btn_register_next);
        btn_register_revcode = findViewById(R.id.btn_register_revcode);
        tv_department = findViewById(R.id.tv_department);// 科室
        tv_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterOneActivity.this, DepartmentListActivity.class);
                // Request code 0 is shared by all four pickers; the returned result code decides
                // which branch of onActivityResult runs.
                startActivityForResult(intent, 0);
            }
        });
        tv_hospital = findViewById(R.id.tv_hospital);
        tv_hospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterOneActivity.this, QueryListHospitalActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tv_zhi_cheng = findViewById(R.id.tv_zhi_cheng);// 职称
        tv_zhi_cheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterOneActivity.this, ChooseTitleActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tv_job_title = findViewById(R.id.tv_job_title);// 职务
        tv_job_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterOneActivity.this, ChooseJobTitleActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        et_register_vcode = findViewById(R.id.et_register_vcode);
        et_register_pass = findViewById(R.id.et_register_pass);
        // The format hint is set the first time the field gains focus and is never cleared
        // afterwards.
        et_register_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    et_register_pass.setHint("6-15个数字、字母等任意字符");
            }
        });
        et_register_repass = findViewById(R.id.et_register_repass);
        et_doctorName = findViewById(R.id.et_doctorName);// 医生姓名
        // 设置协议、下一步按钮
        cb_tyxy = findViewById(R.id.cb_tyxy);

        btn_register_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                doRegister();
            }
        });
        btn_register_revcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                checkPhoneIsExist();
            }
        });
        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterOneActivity.this, DoctorRegisterAgreeActivity.class);
                startActivity(intent);
            }
        });
        ((RelativeLayout) findViewById(R.id.rl_cannot_receive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCannotReceiveDialog();
            }
        });
    }


    /**
     * Built on the first call and cached, so later taps only show the same dialog again and the
     * close button dismisses this instance.
     */
    private CustomDialog dialog;

    /**
     * 显示收不到短信的弹框
     */
    private void showCannotReceiveDialog() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_cannot_receive, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvCall = view.findViewById(R.id.tv_call);
        // The span offsets below depend on this exact text, so changing the prompt or the number
        // means recounting them.
        SpannableString ss = new SpannableString("如有问题，请拨打客服电话:010-55501234");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Offsets 13 to 25 cover the 12 characters after the 13-character prompt including the
        // colon, that is the whole number; the clickable span reuses the same range.
        ss.setSpan(boldSpan, 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showCallConfirmDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours and underlines only the spanned number so it looks tappable; the rest of
                // the text keeps the TextView's style.
                ds.setColor(ContextCompat.getColor(RegisterOneActivity.this, R.color.common_blue));
                ds.setUnderlineText(true);
            }
        };
        ss.setSpan(clickableSpan, 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCall.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        tvCall.setMovementMethod(LinkMovementMethod.getInstance());  // 开始响应点击事件
        tvCall.setHighlightColor(getResources().getColor(R.color.transparent));  // 去掉点击后的高亮背景
        dialog = new CustomDialog.Builder(this)
                .setContentView(view)
                .widthdp(300)
                .heightdp(450)
                .canceledOnTouchOutside(true)
                .create();
        dialog.show();
    }

    /**
     * 拨打电话确认弹框
     */
    private void showCallConfirmDialog() {
        // The same string is shown in bold and used to build the dial URI, so the displayed and
        // dialled numbers cannot differ.
        final SpannableString ss = new SpannableString("010-55501234");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog call = new AlertDialog.Builder(this).setMessage(ss)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到拨号界面，同时传递电话号码
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ss.toString()));
                        startActivity(dialIntent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        // getButton is called after show() because the dialog's buttons are created only once it
        // is shown.
        Button btnPositive = call.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(ContextCompat.getColor(this, R.color.common_blue));
        Button btnNegative = call.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(ContextCompat.getColor(this, R.color.common_black));
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns, so one
     * problem is reported per tap; only when all pass does checkVerCode start the server steps.
     */
    private void doRegister() {

        /**
         * 参数显示判断
         */
        /*
         * 手机号判断
         */
        mPhone = et_phone_number.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass, whether digits or not.
        if (mPhone.length() != 11) {
            ToastUtils.showToast(this, "输入的手机号不合法，手机号码11位。", Toast.LENGTH_LONG);
            return;
        }
        /*
         * 验证码判断
         */
        String verCode = et_register_vcode.getText().toString().trim();
        if (verCode.length() != 6) {
            ToastUtils.showToast(this, "请输入6位验证码!", Toast.LENGTH_SHORT);
            et_register_vcode.clearFocus();
            return;
        }

        /*
         * 密码判断
         */
        String password = et_register_pass.getText() == null ? "" : et_register_pass
                .getText() + "".trim();
        if ("".equals(password)) {
            ToastUtils.showToast(this, "请输入您的登录密码!", Toast.LENGTH_SHORT);
            return;
        } else if (password.length() < 6) {

            ToastUtils.showToast(this, "密码长度至少为6位!", Toast.LENGTH_SHORT);
            return;
        } else if (password.length() > 15) {

            ToastUtils.showToast(this, "密码长度最多为15位!", Toast.LENGTH_SHORT);
            return;
        }
        /*
         * 密码再次确认判断
         */
        String password2 = et_register_repass.getText() == null ? "" : et_register_repass
                .getText() + "".trim();
        if ("".equals(password2)) {
            ToastUtils.showToast(this, "请输入您的确认密码!", Toast.LENGTH_SHORT);
            return;
        }
        /**
         * 输入的密码是否相同
         */
        if (!password.equals(password2)) {
            Toast.makeText(this, "您两次输入的密码不一致，请确认!", Toast.LENGTH_LONG).show();
            return;
        }
        /**
         * 验证医院是否选择，科室是否选择
         */
        if (TextUtils.isEmpty(tv_hospital.getText().toString())) {// 医院未选择
            ToastUtils.showToast(this, "请选择医院!", Toast.LENGTH_SHORT);
            return;
        } else if (TextUtils.isEmpty(tv_department.getText().toString())) {// 科室未选择
            ToastUtils.showToast(this, "请选择科室!", Toast.LENGTH_SHORT);
            return;
        }

        /**
         * 医生姓名判断
         */
        name = et_doctorName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入姓名!", Toast.LENGTH_SHORT);
            return;
        }
        /**
         * 医生职称判断
         */
        String zhiCheng = tv_zhi_cheng.getText().toString();
        if (TextUtils.isEmpty(zhiCheng)) {
            ToastUtils.showToast(this, "请选择职称!", Toast.LENGTH_SHORT);
            return;
        }
        /**
         * 是否同意协议
         */
        if (!cb_tyxy.isChecked()) {
            ToastUtils.showToast(this, "请仔细阅读隐私条款，并确认!", Toast.LENGTH_SHORT);
            return;
        }
        // 以上验证成功后
        checkVerCode();
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // Runs the network call off the UI thread and hands the result back through runOnUiThread;
        // it also dismisses the progress that checkPhoneIsExist showed before calling it.
        new Thread() {
            SimpleBean pv;
            @Override
            public void run() {
                pv = UserService.getInstance().sendCms(mPhone);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        // Only on success is the button locked; a failure shows the server's
                        // message and leaves the button usable at once.
                        if (pv.success) {
                            Toast.makeText(RegisterOneActivity.this, "验证码已通过短信形式，发送到您的手机上！", Toast.LENGTH_LONG).show();
                            // 禁用验证码按钮
                            btn_register_revcode.setEnabled(false);
                            // Counts 60,000 ms in 1,000 ms steps; with 42,300 ms left the label
                            // reads "42s重新获取" by integer division, and onFinish restores the text
                            // and re-enables the button.
                            new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btn_register_revcode.setText(millisUntilFinished / 1000 + "s重新获取");
                                }

                                @Override
                                public void onFinish() {
                                    btn_register_revcode.setText("获取验证码");
                                    // 启用验证码按钮
                                    btn_register_revcode.setEnabled(true);
                                }
                            }.start();
                        } else {
                            Toast.makeText(RegisterOneActivity.this, pv.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        }.start();
    }

    /**
     * 验证验证码
     */
    private void checkVerCode() {
        // Shown here and dismissed in both branches of the UI runnable, whether or not the code
        // matched.
        showProgress();
        String code = et_register_vcode.getText().toString().trim();
        // Phone and code become path segments: phone P with code 123456 gives "/P/123456".
        final String valueUrl = "/" + mPhone + "/" + code;
        new Thread() {
            boolean success;
            @Override
            public void run() {
                success = UserService.getInstance().validateCode(valueUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            dismissProgress();
                            // Progress is dismissed before register() runs its own network call,
                            // so that call is not covered by this dialog.
                            register();
                        } else {
                            Toast.makeText(RegisterOneActivity.this, "验证码错误，请确认您输入的验证码!", Toast.LENGTH_LONG).show();
                            dismissProgress();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 检查手机号是否存在
     */
    private void checkPhoneIsExist() {
        // Same 11-character rule as doRegister; the value stored here is the number that sendSms
        // uses.
        mPhone = et_phone_number.getText().toString().trim();
        if (mPhone.length() != 11) {
            ToastUtils.showToast(this, "输入的手机号不合法，手机号码11位。", Toast.LENGTH_LONG);
            return;
        }
        // Stays up through both server calls when the number is free, because sendSms dismisses
        // it; the other branches dismiss it here.
        showProgress();
        new Thread() {
            CheckPhoneRes4Json checkRes;
            @Override
            public void run() {
                checkRes = UserService.getInstance().checkPhoneIsExist(mPhone);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (checkRes.success) {
                            // data true means the number is not yet registered, and only then is
                            // an SMS code requested.
                            if (checkRes.data) {// 手机号没被注册过
                                sendSms();
                            } else {
                                Toast.makeText(RegisterOneActivity.this, "该手机号已被注册，请更换手机号", Toast.LENGTH_LONG).show();
                                dismissProgress();
                            }
                        } else {
                            Toast.makeText(RegisterOneActivity.this, checkRes.msg, Toast.LENGTH_LONG).show();
                            dismissProgress();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 调用注册接口
     * 接口说明：医生注册
     */
    private void register() {
        // The password is read again from the field rather than passed from doRegister, so it is
        // the text present when verification finished.
        String pw = et_register_pass.getText().toString();
        /**
         * 数据提交
         */
        if (!NetUtil.isNetWork(this)) {
            DialogUtil.showMyToast(this);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("telephone", mPhone);    // 手机号
        map.put("password", pw);    // 密码
        map.put("hospitalId", hospitalId);    // 医院id
        map.put("departmentId", departmentId);    // 科室id
        map.put("departmentSubId", departmentSubId);    // 子科室ID
        map.put("name", (name));    // 用户姓名
        map.put("titleId", docTitleId);    // 职称
        // The job-title id goes under the key "administrator" and is null if no job title was
        // picked.
        map.put("administrator", tagId);    // 职务
        UserApi.getIns().doctorRegister(map).subscribe(new ProgressSubscriber<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                // The screen closes only on success, but the server's message is shown in either
                // case.
                if (result.isSuccess()) {
                    RegisterOneActivity.this.finish();
                }
                RegisterOneActivity.this.showToast(result.getMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Focus is cleared from all five edit fields whenever any picker returns, before its
        // result is applied.
        clearEditTextFocus();  // 清除输入框焦点
        switch (resultCode) {
            case RESULT_DEPARTMENT:  //科室
                if (data != null) {
                    String desc = data.getStringExtra("desc");
                    departmentId = data.getStringExtra("departId"); // 科室ID
                    departmentSubId = data.getStringExtra("departSubId");    //子科室ID
                    LogUtils.i("departId=" + departmentId + ",departSubId=" + departmentSubId + ",desc=" + desc);
                    tv_department.setText(desc);
                }
                break;
            case RESULT_TITLE:  //职称
                if (data != null) {
                    // This local variable shadows the doctor-name field, so picking a title does
                    // not overwrite the name that register() sends.
                    String name = data.getStringExtra("name");
                    docTitleId = data.getStringExtra("id"); // 职称
                    tv_zhi_cheng.setText(name);
                }
                break;
            case RESULT_JOB_TITLE:  //职务
                if (data != null) {
                    String tagName = data.getStringExtra("tagName");
                    tagId = data.getStringExtra("tagId");   // 职务id
                    tv_job_title.setText(tagName);
                }
                break;
            case RESULT_HOSPITAL:  //医院
                if (data != null) {
                    String hosName = data.getStringExtra("hosName");
                    hospitalId = data.getStringExtra("hosId");
                    tv_hospital.setText(hosName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除编辑框焦点
     */
    private void clearEditTextFocus() {
        et_doctorName.clearFocus();
        et_phone_number.clearFocus();
        et_register_vcode.clearFocus();
        et_register_pass.clearFocus();
        et_register_repass.clearFocus();
    }
}
