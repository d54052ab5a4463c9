/*
 * Lets a logged-in user change their password. Tapping the title bar's right text button reads
 * three single-line password fields, checks them in order and passes them to UserService on a
 * background thread. That thread writes its outcome into the shared msg field and posts
 * textRunSuccess_0 to the UI thread, which hides the progress indicator, toasts msg and closes the
 * screen. The screen closes after every attempt, success or failure, so a retry means reopening
 * it.
 */
package com.fenrivan.followup.view.user;

import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginUserFilterActivity;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.user.UserInfo;
import com.fenrivan.followup.service.UserService;

/**
 * 修改密码界面
 */
public class ModifyPwdActivity extends LoginUserFilterActivity implements OnClickListener {

    EditText et_old_pwd;
    EditText et_pwd;
    EditText et_pwd_next;
    String msg = "";
    private String old_pwd;

    private UserInfo mUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pwd_change_user);
        setTitle("修改密码");
        tv_rightImage.setText("保存");
        tv_rightImage.setVisibility(View.VISIBLE);
        // The activity handles this click itself, and onClick reacts only to this view's id.
        tv_rightImage.setOnClickListener(this);

        // mUser supplies the id sent with the update, so it is set here before any save tap can
        // arrive.
        mUser = getCurrUserICare();

        initView();
    }

    private void initView() {
        // The old-password field is the view with id et_pwd; the new and confirm fields are
        // et_pwd_new and et_pwd_new_next.
        et_old_pwd = ((EditText) findViewById(R.id.et_pwd));
        et_old_pwd.setSingleLine();
        et_old_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Caps typing at 20 characters; together with the 6-character check in onClick, a new
        // password ends up 6 to 20 characters long after trimming.
        et_old_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_pwd = ((EditText) findViewById(R.id.et_pwd_new));
        et_pwd.setSingleLine();
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_pwd_next = ((EditText) findViewById(R.id.et_pwd_new_next));
        et_pwd_next.setSingleLine();
        et_pwd_next.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd_next.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rightImage) {
            // Checks run in order and stop at the first failure with a toast: old password
            // non-empty, new password at least 6 characters after trimming, confirmation
            // non-empty, then both new entries equal. For example, "abc123 " trims to "abc123" and
            // passes the length check.
            old_pwd = et_old_pwd.getText() == null ? "" : (et_old_pwd.getText() + "").trim();
            if ("".equals(old_pwd)) {
                Toast.makeText(this, "请输入密码。", Toast.LENGTH_LONG).show();
                return;
            }

            final String new_pwd = et_pwd.getText() == null ? "" : (et_pwd.getText() + "").trim();
            if (new_pwd.length() < 6) {
                Toast.makeText(this, "密码长度最少为6位。", Toast.LENGTH_LONG).show();
                return;
            }

            //确认密码
            final String new_pwd_next = et_pwd_next.getText() == null ? "" : (et_pwd_next.getText() + "").trim();
            if ("".equals(new_pwd_next)) {
                Toast.makeText(this, "确认密码，不能为空。", Toast.LENGTH_LONG).show();
                return;
            }
            if (!new_pwd.equals(new_pwd_next)) {
                Toast.makeText(this, "您两次输入的密码不一致，请确认。", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            updatePwd(old_pwd, new_pwd_next);
        }
    }

    private void updatePwd(final String old_p, final String new_p) {
        try {
            // Shown here and hidden only inside textRunSuccess_0, which every path below ends by
            // posting.
            showProgress();

            new Thread() {
                BaseBeanMy bb;

                public void run() {
                    // Gives this worker thread its own Looper so code it calls that expects one
                    // does not throw.
                    Looper.prepare();
                    try {
                        bb = UserService.getInstance().updateUserPsw(mUser.id, old_pwd, new_p);
                        if (bb.success) {
                            msg = "修改密码成功！";
                        } else {
                            msg = "修改密码失败：" + bb.msg;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        msg = "修改密码失败！" + ex.getMessage();
                    }
                    // msg is written on the worker thread before this post, so the UI runnable
                    // shows the finished text.
                    runOnUiThread(textRunSuccess_0);
                }
            }.start();
        } catch (Exception ex) {
            // Catches failures in creating or starting the thread and reports them through the
            // same runnable.
            ex.printStackTrace();
            msg = ex.getMessage();
            runOnUiThread(textRunSuccess_0);
        }
    }

    final Runnable textRunSuccess_0 = new Runnable() {
        public void run() {
            dismissProgress();

            Toast.makeText(ModifyPwdActivity.this, msg, Toast.LENGTH_LONG).show();

            finish();
        }
    };
}
