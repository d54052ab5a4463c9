/*
 * Lets a doctor type a message for one user and send it with the title bar's right-hand button.
 * send() rejects empty text, fills a MessageInfo with the current doctor as sender and creator and
 * the "userId" intent extra as recipient, then calls the message service on a background thread.
 * The result comes back on the UI thread, where a success closes the screen and a failure shows
 * the server's message.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MessageInfo;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.util.DialogUtil;

public class SendMessageActivity extends BaseActivity {
	private EditText et_content;
	private MessageInfo mInfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		et_content = findViewById(R.id.et_content);
		setTitle("留言");
		tv_rightImage.setText("发送");
		tv_rightImage.setVisibility(View.VISIBLE);
		tv_rightImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}
	private void send() {
		String content = et_content.getText().toString();
		// Only the exact empty string is rejected; text made only of spaces is sent.
		if(content==null || content.equals("")) {
			showToast("内容不能为空！");
			return;
		}
		mInfo = new MessageInfo();
		mInfo.doctorId = getCurrDoctorICare().doctor_id;
		// Read from the launching intent, so it is null if the caller did not pass a "userId"
		// extra.
		mInfo.userId = getIntent().getStringExtra("userId");
		mInfo.replyContent = content;
		mInfo.replyType = "D";
		mInfo.disabled = "1";
		mInfo.createId = getCurrDoctorICare().doctor_id;
		// The progress dialog stays up until the UI runnable dismisses it, which it does in both
		// outcomes.
		DialogUtil.showProgress(SendMessageActivity.this);
		new Thread() {
			BaseBeanMy bbm;
			public void run() {
				bbm = MessageService.getInstance().sendMessage(mInfo);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						DialogUtil.dismissProgress();
						if (bbm.success) {
							showToast("发送成功");
							// The screen closes only on success; on failure the typed text stays
							// so the doctor can tap send again.
							finish();
						}else{
							showToast(bbm.msg);
						}
					}
				});
			}
		}.start();
	}
}
