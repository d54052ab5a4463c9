/*
 * Lets a logged-in doctor change their password by typing the old password, a new one and a
 * confirmation. The new password is checked, and only then sent to the server. A successful
 * change, or an OK result from the forgot-password screen opened from the title bar, ends this
 * screen with RESULT_OK. Server errors appear in an inline text line that hides itself after 5
 * seconds.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dorlatec.me.view.account.ForgetPasswordActivity;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.util.NoDoubleClickListener;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.network.HttpObserverWithProgress;
import com.fenrivan.library.network.SimpleEntity;
import com.fenrivan.library.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 同一个用户修改密码
 */
public class UpdatePwdActivity extends LoginDoctorFilterActivity {
	
	/** 输入旧密码 **/
	EditText et_old_pwd;
	/** 输入新密码一 **/
	EditText et_pwd;
	/** 输入新密码二 **/
	EditText et_pwd_next;
	/** 旧密码 **/
	private String old_pwd=null;

	/**
	 * Shows how the new password meets the rules as it is typed, and decides through isMatch
	 * whether it may be submitted.
	 */
	private PasswordStatusView mPasswordStatusView;
	private TextView tvToast;
	/**
	 * Kept as one instance so a pending hide can be cancelled with removeCallbacks before a new
	 * one is posted.
	 */
	private final Runnable hideToast = () -> tvToast.setVisibility(View.GONE);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pwd_change);
		setTitle(getString(R.string.change_password));
		// tv_rightImage comes from the base activity and is used here as a text button that opens
		// the forgot-password screen.
		tv_rightImage.setText(getString(R.string.login_forget_password));
		tv_rightImage.setVisibility(View.VISIBLE);
		tv_rightImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UpdatePwdActivity.this, ForgetPasswordActivity.class);
				intent.putExtra("isFromUpdatePassword",true);
				// Request code 0 is never checked; onActivityResult reacts only to the result
				// code.
				startActivityForResult(intent,0);
			}
		});
		initView();
	}

	private void initView() {
		// The old-password field uses the layout id et_pwd, and the new-password field uses
		// et_pwd_new.
		et_old_pwd = findViewById(R.id.et_pwd);
		et_old_pwd.setHint(getString(R.string.hint_enter_old_password));
		et_pwd = findViewById(R.id.et_pwd_new);
		et_pwd.setHint(getString(R.string.hint_enter_new_password));
		mPasswordStatusView = findViewById(R.id.mPasswordStatusView);
		// Each edit re-evaluates the indicator; an empty field resets it instead of being
		// evaluated.
		et_pwd.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged() {
				if(!TextUtils.isEmpty(et_pwd.getText().toString())){
					mPasswordStatusView.onPasswordChange(et_pwd.getText().toString());
				}else{
					mPasswordStatusView.resetStatus();
				}

			}
		});
		et_pwd_next = findViewById(R.id.et_pwd_new_next);
		et_pwd_next.setHint(getString(R.string.hint_password_confirm));
		
		// The submit button goes through NoDoubleClickListener, which calls onNoDoubleClick
		// instead of onClick.
		findViewById(R.id.btn_modify).setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				modifyPassword();
			}
		});
		tvToast = findViewById(R.id.tv_toast);
	}

	/** 修改密码 **/
	private void modifyPassword() {
		// The null check comes first because ""+null would give the text "null" and pass the empty
		// check; ""+ turns the Editable into a String.
		if(null==et_old_pwd.getText()){
			old_pwd="";
		}else{
			old_pwd=""+ et_old_pwd.getText();
		}
		
		// Checks run in a fixed order: old password present, new present, new meets the rules,
		// confirmation present, confirmation equal to new. The first failure shows a toast and
		// stops.
		if("".equals(old_pwd)){
			Toast.makeText(this, getString(R.string.toast_enter_old_password), 1).show();
			return;
		}
		String password=null;
		if(null==et_pwd.getText()){
			password="";
		}else{
			password=""+ et_pwd.getText();
		}
		
		if("".equals(password)){
			Toast.makeText(this,getString(R.string.toast_enter_new_password), Toast.LENGTH_LONG).show();
			return;
		}
		if(!mPasswordStatusView.isMatch(password)){
			Toast.makeText(this,getString(R.string.toast_password_rules), Toast.LENGTH_LONG).show();
			return;
		}
		String repassword=null;
		if(null==et_pwd_next.getText()){
			repassword="";
		}else{
			repassword=""+ et_pwd_next.getText();
		}
		
		if("".equals(repassword)){
			Toast.makeText(this, getString(R.string.toast_confirm_password), Toast.LENGTH_LONG).show();
			return;
		}
		// Exact, case-sensitive comparison; "abc1" and "ABC1" count as different.
		if(!password.equals(repassword)){
			Toast.makeText(this,getString(R.string.toast_confirm_password_again), Toast.LENGTH_LONG).show();
			return;
		}
		updatePwd(old_pwd,repassword); // 更新密码
	}
	/**
	 * Builds a form body with type "2" and the doctor id from LocalCache as userId. On success it
	 * shows the server's message and closes with RESULT_OK.
	 */
	private void updatePwd(String oldPassword, String newPassword) {
		Map<String,String> body = new HashMap<>();
		body.put("type","2");
		body.put("userId", LocalCache.getInstance().getDoctorId());
		body.put("oldPassword",oldPassword);
		body.put("newPassword",newPassword);
		ApiManager.changePassword(new BizContent(body,null,null, BizContentKt.buildHeaders())).subscribe(new HttpObserverWithProgress<SimpleEntity>() {
			@Override
			public void onNext(SimpleEntity result) {
				Toast.makeText(UpdatePwdActivity.this, result.getMsg(), Toast.LENGTH_LONG).show();
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				DialogUtils.dismissProgress();
				// Removing the old callback before posting restarts the 5000 ms timer, so a hide
				// left over from an earlier error cannot cut a new message short.
				tvToast.setText(e.getMessage());
				tvToast.setVisibility(View.VISIBLE);
				tvToast.removeCallbacks(hideToast);
				tvToast.postDelayed(hideToast, 5000);
			}
		});
	}

	/**
	 * Any OK result from the forgot-password screen also closes this screen with OK, because a
	 * reset makes the change here unnecessary.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
