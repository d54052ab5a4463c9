/*
 * Resets an account password from a phone number, an SMS code and a new password entered twice.
 * The send-code button checks the phone text, calls UserService.phoneValidate on a background
 * thread and, on success, disables itself for a 60-second countdown. The submit button repeats the
 * phone check, validates the other fields in a fixed order and calls UserService.findPass the same
 * way. Both requests show a progress dialog and return to the UI thread through runOnUiThread
 * before touching views. A separate link opens a help dialog whose number leads to the phone
 * dialer.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.PhoneValidate;
import com.fenrivan.followup.entity.SimpleBean;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.widget.CustomDialog;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import com.fenrivan.library.base.BaseActivity;

/**
 * Function:终端用户忘记密码 Currently accessible modules: forget password interface
 */
public class FindPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Send-code button; while disabled during the countdown its label shows the remaining seconds,
     * and onFinish restores the normal text.
     */
    private Button btn_validate_revcode;
    private EditText et_validate_vcode, et_validate_pass,
            et_validate_pass_confirm;
    private TextView et_validate_rephone,tv_click;

    /**
     * Trimmed phone text, rewritten by both sendSms and onClick; the worker threads read this
     * field, so each one sees the value stored just before it started.
     */
    private String mPhone;

    /**
     * Help dialog, built on the first request and reused by later ones.
     */
    private CustomDialog dialog;

    private ScrollView scrollView;

    /**
     * Set from the isFromUpdatePassword intent extra, false when absent; decides whether a
     * successful reset reports RESULT_OK to the caller.
     */
    private boolean isFromUpdatePassword;

    /**
     * Shows password-rule status as the user types, and its isMatch decides on submit whether the
     * password is accepted.
     */
    private PasswordStatusView mPasswordStatusView;

    /**
     * Latest countdown, null until the first code is sent; kept so onDestroy can cancel it and
     * stop it from writing to the button after the screen is gone.
     */
    private CountDownTimer mTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpass_activity);
        isFromUpdatePassword =
                getIntent().getBooleanExtra("isFromUpdatePassword", false);
        setTitle(R.string.login_forget_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        Button btn_validate_next = findViewById(R.id.btn_validate_next);
        scrollView = findViewById(R.id.scrollView);
        btn_validate_revcode =
                (Button) findViewById(R.id.btn_validate_revcode);
        et_validate_vcode = findViewById(R.id.et_validate_vcode);
        et_validate_pass = findViewById(R.id.et_validate_pass);
        // Every edit re-evaluates the rule indicator; an emptied field resets it instead of
        // evaluating an empty string.
        et_validate_pass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                if (!TextUtils.isEmpty(et_validate_pass.getText()
                                                        .toString())) {
                    mPasswordStatusView.onPasswordChange(et_validate_pass.getText()
                                                                         .toString());
                } else {
                    mPasswordStatusView.resetStatus();
                }
            }
        });

        // Scrolls the form down by 200dp when the keyboard opens while the password field has
        // focus; the focus listener below covers the opposite order, focus arriving while the
        // keyboard is already up, so the field comes into view either way.
        KeyboardUtils.registerSoftInputChangedListener(
                FindPassActivity.this, new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        if (height > 0
                                && et_validate_pass.hasFocus()) {
                            scrollView.smoothScrollTo(0, ConvertUtils.dp2px(200));
                        }
                    }
                });
        et_validate_pass.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus && KeyboardUtils.isSoftInputVisible(
                                FindPassActivity.this)) {
                            scrollView.smoothScrollTo(0, ConvertUtils.dp2px(200));
                        }
                    }
                });

        // Assigned after the text watcher is attached; this works because the watcher only runs on
        // later edits, never during initView.
        mPasswordStatusView =
                (PasswordStatusView) findViewById(R.id.mPasswordStatusView);
        et_validate_pass_confirm = findViewById(R.id.et_validate_pass_confirm);
        et_validate_rephone = findViewById(R.id.et_validate_rephone);
        tv_click = findViewById(R.id.tv_click);
        tv_click.setOnClickListener(this);
        btn_validate_next.setOnClickListener(this);
        // NoDoubleClickListener filters rapid repeat taps so one press starts only one code
        // request.
        btn_validate_revcode.setOnClickListener(new NoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                sendSms();
            }
        });
    }

    /**
     * The first call inflates the content and builds the dialog; later calls only re-show the
     * stored instance, so spans and listeners are set up once.
     */
    private void showCannotReceiveDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            View view = View.inflate(this, R.layout.dialog_cannot_receive_old, null);
            view.findViewById(R.id.iv_close).setOnClickListener(
                    new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            TextView tvCall = view.findViewById(R.id.tv_call);
            SpannableString content = new SpannableString(getString(R.string.password_call_service));
            // The span begins where the number literal appears in the resource text and covers 12
            // characters, the length of that literal, so only the number turns bold and clickable.
            int start = getString(R.string.password_call_service).indexOf("010-55501234");
            int end = start + 12;
            content.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the number opens the call confirmation; updateDrawState draws it in the
            // app's blue with an underline instead of the default link style.
            content.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    showCallConfirmDialog();
                }

                @Override public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(FindPassActivity.this, R.color.common_blue));
                    ds.setUnderlineText(true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCall.setText(content);
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight stops a pressed link from drawing a colored background.
            tvCall.setMovementMethod(LinkMovementMethod.getInstance());
            tvCall.setHighlightColor(getResources().getColor(R.color.transparent));
            // Fixed 300x450dp dialog; a touch outside it closes it, as does the close icon.
            dialog = new CustomDialog.Builder(this).setContentView(view)
                                                   .widthdp(300)
                                                   .heightdp(450)
                                                   .canceledOnTouchOutside(true)
                                                   .create();
            dialog.show();
        }
    }

    /**
     * Asks before dialing; the positive button opens the dialer through ACTION_DIAL with the bold
     * number prefilled, which does not place the call by itself.
     */
    private void showCallConfirmDialog() {
        final SpannableString ss = new SpannableString("010-55501234");
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(ss)
                .setPositiveButton(getString(R.string.dialog_call),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ss.toString()));
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
        // getButton returns the buttons only once the dialog is shown, so the colors are set after
        // show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.common_blue));//改变确定按钮的文字颜色
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.common_black));//改变取消按钮的文字颜色
    }

    /**
     * Any view other than tv_click is handled as the submit button. The checks stop at the first
     * failure with a toast, in this order: phone length exactly 11 characters after trimming,
     * non-empty code, non-empty password, password rules, matching confirmation. For example a
     * 10-character phone entry stops at the first check before the code field is read.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_click){
            showCannotReceiveDialog();
            return;
        }
        mPhone = et_validate_rephone.getText()
                                             .toString()
                                             .trim();
        if (mPhone.length() != 11) {
            Toast.makeText(FindPassActivity.this,
                    getString(R.string.toast_phone_error),
                    Toast.LENGTH_LONG)
                 .show();
            return;
        }
        final String vcode = et_validate_vcode.getText()
                                              .toString()
                                              .trim();
        if ("".equals(vcode))// 验证码为空
        {
            Toast.makeText(FindPassActivity.this,
                    getString(R.string.toast_sms_code),
                    Toast.LENGTH_LONG)
                 .show();
            return;
        }
        final  String psw = et_validate_pass.getText()
                                            .toString()
                                            .trim();
        if ("".equals(psw))// 密码为空
        {
            Toast.makeText(FindPassActivity.this,
                    getString(R.string.toast_modify_password),
                    Toast.LENGTH_LONG)
                 .show();
            return;
        }
        if (!mPasswordStatusView.isMatch(psw)) {
            Toast.makeText(FindPassActivity.this, getString(R.string.toast_password_rules),
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        final  String pswConfirm = et_validate_pass_confirm.getText()
                                                              .toString()
                                                              .trim();
        // Both values are trimmed, so trailing spaces in either field do not cause a mismatch.
        if (!psw.equals(pswConfirm)) // 密码两次不同
        {
            Toast.makeText(FindPassActivity.this,
                    getString(R.string.toast_password_error_twice),
                    Toast.LENGTH_LONG)
                 .show();
            return;
        }
        // The blocking findPass call runs off the UI thread; the progress dialog covers the wait
        // and is dismissed in the UI-thread callback whatever the result.
        DialogUtil.showProgress(FindPassActivity.this);
        new Thread() {
            // Result stored on the thread object so the UI-thread Runnable can read it after the
            // request returns.
            SimpleBean sbean;
            @Override
            public void run() {
                sbean = UserService.getInstance().findPass(mPhone,
                        psw, vcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (sbean.success) {
                            Toast.makeText(FindPassActivity.this,
                                    getString(R.string.password_reset_success),
                                    Toast.LENGTH_LONG)
                                 .show();
                            // Only callers that passed the flag receive RESULT_OK; the screen
                            // finishes after any successful reset.
                            if (isFromUpdatePassword) { // 如果页面来自 更新密码
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            // On failure the screen stays open and shows the server's message
                            // text.
                            Toast.makeText(FindPassActivity.this,
                                    sbean.msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Validates only the phone length, then requests a code; the code, password and confirmation
     * fields are not checked here.
     */
    private void sendSms() {
        mPhone = et_validate_rephone.getText()
                                             .toString()
                                             .trim();
        if (mPhone.length() != 11) {
            Toast.makeText(FindPassActivity.this,
                    getString(R.string.toast_phone_error),
                    Toast.LENGTH_LONG)
                 .show();
            return;
        }
        DialogUtil.showProgress(FindPassActivity.this);
        new Thread() {
            PhoneValidate pv;
            @Override
            public void run() {
                pv = UserService.getInstance()
                                    .phoneValidate(
                                            mPhone);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        // On success the button is disabled before the timer starts, which keeps a
                        // second request from being sent while a countdown runs.
                        if (pv.success) {
                            Toast.makeText(FindPassActivity.this,
                                    getString(R.string.password_code_sended),
                                    Toast.LENGTH_LONG)
                                 .show();
                            // 按钮倒计时60s
                            btn_validate_revcode.setEnabled(false);
                            // Counts down 60 seconds in 1-second ticks; integer division truncates
                            // the remaining time, so 42500 ms left shows "42s".
                            mTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    btn_validate_revcode.setText(millisUntilFinished / 1000 +
                                            "s");
                                }

                                // Restores the original label and re-enables the button so a new
                                // code can be requested.
                                public void onFinish() {
                                    btn_validate_revcode.setText(R.string.password_get_code);
                                    btn_validate_revcode.setEnabled(true);
                                }
                            }.start();
                        } else {
                            Toast.makeText(FindPassActivity.this,
                                    pv.msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();
    }

}
