/*
 * Shows a full-screen, slightly transparent dialog that loads a QR code image for the current
 * doctor and team. onCreate sets the layout and window alpha, binds the views, shows a progress
 * indicator and starts LoadDataTask. The task's result leads either to an image load into
 * iv_qrcode or to a failure toast. The dialog closes on the cancel text, on a tap on the image, or
 * on a downward fling. onTouchEvent passes every touch to the gesture detector built at the end of
 * onCreate.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.OrCodeUrlInfo4Json;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;

public class RuZuDetailDlg extends Dialog {

	public Activity context;
	private MyApplication mApp;
	public TextView tv_cancel;
	public ImageView iv_qrcode;
	private GestureDetector mGestureDetector;

	public RuZuDetailDlg(Activity context) {
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
		// Records the activity as owner so the dialog is tied to it.
		this.setOwnerActivity(context);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_detail_info);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.9f; // 0-1,1为完全不透明
		getWindow().setAttributes(lp);
		mApp = (MyApplication) context.getApplication();
		initView();
		// Shown here because the task has no onPreExecute; onPostExecute dismisses it.
		DialogUtil.showProgress(context);
		new LoadDataTask().execute();
		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
										   float velocityY) {
						float xDistance = e2.getRawX() - e1.getRawX();
						// Closes only when the finger travelled more than 200 px down and under
						// 200 px sideways; e.g. 350 down and 120 right closes, 350 down and 250
						// right does not, and an upward fling never does.
						if (e2.getRawY() - e1.getRawY() > 200&& Math.abs(xDistance) < 200) {
							dismiss();
							return true;
						}
						return super.onFling(e1, e2, velocityX, velocityY);
					}
				});
	}

	/**
	 * Feeds the detector first and still returns the Dialog's own result, so default touch
	 * handling is kept.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	public void initView() {
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		iv_qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
	}

	public class LoadDataTask extends AsyncTask<Void, Void, Void> {
		OrCodeUrlInfo4Json r4j;

		@Override
		protected Void doInBackground(Void... params) {
			// Skips the request if the task was cancelled before it started running.
			if (this.isCancelled())
				return null;
			try {
				r4j = DoctorInfoService.getInstance().getOrCodeUrl(
						mApp.getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());
			} catch (Exception e) {
				e.printStackTrace();
				// An exception becomes a failed result, so onPostExecute sees a non-null r4j with
				// success false.
				r4j = new OrCodeUrlInfo4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			DialogUtil.dismissProgress();
			if (r4j.success) {
				// The image at QrCodeUrl is loaded through DownloadUtil, with icon_erweima passed
				// for all three drawable arguments.
				DownloadUtil.loadImage(iv_qrcode, r4j.data.QrCodeUrl, R.drawable.icon_erweima, R.drawable.icon_erweima, R.drawable.icon_erweima);
			} else {
				// Failure shows a fixed message rather than r4j.msg.
				DialogUtil.showToasMsg(RuZuDetailDlg.this.context, "请求数据失败");
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
		}
	}
}
