/*
 * Settings screen for the current doctor. Rows open other screens, and the exit row logs out.
 * Three toggles (push messages, default page, decrypt) are kept in step with the server and with
 * local preferences. Each toggle has already flipped when its click handler runs, so the new state
 * is sent to the server and the widget is flipped back if the request fails. The fields version
 * and isFreeMessage are written on worker threads and read on the UI thread. The keys
 * isDefaultCsm, isOpenDecrypt and isShowDecryptConfig are shared through SPUtils.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import cn.com.dorlatec.me.view.account.ChangePasswordActivity;
import cn.com.dorlatec.me.view.account.ChangePhoneActivity;
import cn.com.dorlatec.me.view.visit.VisitTimeActivity;
import cn.jpush.android.api.JPushInterface;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MessageSettingRes4Json;
import com.fenrivan.followup.entity.Version;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.SPUtils;
import com.fenrivan.followup.view.dialog.DecryptAlertDialogLegacy;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.network.HttpObserver;
import com.fenrivan.library.network.SimpleEntity;
import com.fenrivan.library.utils.PrefManager;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class SetingActivityLegacy extends BaseActivity {
	/**
	 * Set by QueryServiceStatus on its worker thread only when the query succeeds, otherwise it
	 * keeps its prior value (false at first); it is then pushed to mToglBtn on the UI thread.
	 */
	private boolean isFreeMessage;
	private ToggleButton mToglBtn;
	/**
	 * Written by the CheckVersion worker and read later in its UI runnable and in the download
	 * dialog callback.
	 */
	private Version version;
	private ToggleButton tbDefaultSf;
	private ToggleButton tbDecrypt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seting);
		setTitle(getString(R.string.setting));

		// Starts the push-status query and its progress dialog before the listeners below are
		// attached.
		QueryServiceStatus();

		findViewById(R.id.ll_outCall_Timer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetingActivityLegacy.this, VisitTimeActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.ll_upd_pwd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetingActivityLegacy.this, ChangePasswordActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.ll_update_telephone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetingActivityLegacy.this, ChangePhoneActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.ll_new_about).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetingActivityLegacy.this, SettingAboutActivity.class);
				startActivity(intent);
			}
		});
		// changeStatus reads the doctor id when it is called, before
		// setDoctorICareAndHosUser(null) clears the stored doctor; its asynchronous reply only
		// logs.
		findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//退出后修改医生状态为0
				changeStatus("0");
				//清除Jpush标签
				JPushInterface.cleanTags(getApplicationContext(), 6);
				//清除app内当前医生信息
				getMyApplication().setDoctorICareAndHosUser(null);
				//清除缓存
				PrefManager.clear(SetingActivityLegacy.this);
				SPUtils.clear(SetingActivityLegacy.this);
				LocalCache.Companion.getInstance().clearData(false);
				//退出app
				exitApp();
			}
		});
		findViewById(R.id.ll_check_version).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckVersion();
			}
		});

		mToglBtn = findViewById(R.id.mTogBtn);
		// A ToggleButton flips its checked state before onClick runs, so isChecked() is the state
		// the user asked for: "1" turns push on and "0" turns it off.
		mToglBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mToglBtn.isChecked()){
					SettingService("1");
				}else {
					SettingService("0");
				}
			}
		});
		tbDefaultSf = findViewById(R.id.tb_default_sf);
		// The mapping is inverted: checked sends "0", and setDefaultSf stores isDefaultCsm true
		// for "0", so "0" means the default page is on.
		tbDefaultSf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(tbDefaultSf.isChecked()){
					setDefaultSf("0");
				}else {
					setDefaultSf("1");
				}
			}
		});
		// The first state comes from local preferences, not the server, and is false if the key
		// was never stored.
		boolean isDefaultCsm = (boolean)SPUtils.get(this, "isDefaultCsm", false);
		tbDefaultSf.setChecked(isDefaultCsm);

		tbDecrypt = findViewById(R.id.tb_decrypt);
		// Checking does not call the server directly; it goes through the confirmation dialog.
		// Unchecking sends "1" at once to switch decryption off.
		tbDecrypt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tbDecrypt.isChecked()){
					showDecryptAlertDialog();
				}else {
					updateDecryptStatus("1");
				}
			}
		});
		getDecryptStatus();
	}

	/**
	 * Example: hosStatus true with docStatus false stores isShowDecryptConfig true and
	 * isOpenDecrypt false, shows the row and leaves the toggle unchecked. hosStatus false stores
	 * false for both keys and leaves the row's visibility as it was.
	 */
	private void getDecryptStatus() {
		Map<String, String> params = new HashMap<>();
		params.put("doctorId", getCurrDoctorICare().doctor_id);
		ApiManager.getDecryptStatus(new BizContent(null, params))
				.subscribe(new HttpObserver<Map<String, Boolean>>() {
					@Override
					public void onNext(Map<String, Boolean> result) {

						if (result.get("hosStatus")){
							SPUtils.put(SetingActivityLegacy.this, "isShowDecryptConfig", true);
							if (result.get("docStatus")){
								SPUtils.put(SetingActivityLegacy.this, "isOpenDecrypt", true);
							}else {
								SPUtils.put(SetingActivityLegacy.this, "isOpenDecrypt", false);
							}
						}else {
							SPUtils.put(SetingActivityLegacy.this, "isShowDecryptConfig", false);
							SPUtils.put(SetingActivityLegacy.this, "isOpenDecrypt", false);
						}

						// The row is only ever shown here, never hidden, so without hosStatus it
						// keeps the visibility set by the layout.
						if (result.get("hosStatus")){
							findViewById(R.id.ll_decrypt).setVisibility(View.VISIBLE);
						}

						boolean isChecked = result.get("hosStatus") && result.get("docStatus");
						tbDecrypt.setChecked(isChecked);
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	/**
	 * Status "0" opens decryption and "1" closes it; isOpenDecrypt is stored only after the server
	 * accepts the change.
	 */
	private void updateDecryptStatus(String status) {
		DialogUtil.showProgress(SetingActivityLegacy.this);
		Map<String, String> params = new HashMap<>();
		params.put("doctorId", getCurrDoctorICare().doctor_id);
		params.put("status", status);
		ApiManager.updateDecryptStatus(new BizContent(null, params))
				.subscribe(new HttpObserver<SimpleEntity>() {

					@Override
					public void onNext(SimpleEntity simpleEntity) {
						DialogUtil.dismissProgress();
						if (status.equals("0")){
							SPUtils.put(SetingActivityLegacy.this, "isOpenDecrypt", true);
						}else {
							SPUtils.put(SetingActivityLegacy.this, "isOpenDecrypt", false);
						}
					}

					@Override
					public void onError(Throwable e) {
						DialogUtil.dismissProgress();
						super.onError(e);
						// Undoes the user's click so the toggle matches the server state again.
						tbDecrypt.setChecked(!tbDecrypt.isChecked());
					}

				});
	}

	/**
	 * The toggle is unchecked as soon as the dialog opens, so it stays off unless OK is pressed.
	 * OK checks it and sends "0", and Cancel leaves it off.
	 */
	private void showDecryptAlertDialog() {
		DecryptAlertDialogLegacy decryptAlertDialog = new DecryptAlertDialogLegacy(this);
		decryptAlertDialog.setOnButtonClickListener(new DecryptAlertDialogLegacy.OnButtonClickListener() {
			@Override
			public void onOkClick() {
				tbDecrypt.setChecked(true);
				updateDecryptStatus("0");
			}

			@Override
			public void onCancelClick() {
				tbDecrypt.setChecked(false);
			}
		});
		decryptAlertDialog.show();

		tbDecrypt.setChecked(false);
	}

	private void setDefaultSf(String status){
		Map<String, String> map = new HashMap();
		map.put("doctorId", getCurrDoctorICare().doctor_id);
		map.put("ifCsmPageDefaulted", status);
		DialogUtil.showProgress(SetingActivityLegacy.this);

		// The server call runs on a new thread; widget changes go back through runOnUiThread.
		new Thread(){
			BaseBeanMy bbm = null;
			public void run() {
				Looper.prepare();
				bbm = MessageService.getInstance().setDefaultSf(map);
				// Preferences change only on success; on failure the toggle is flipped back to the
				// state before the click.
				if(bbm.success) {
					if (status.equals("0")){
						SPUtils.put(SetingActivityLegacy.this, "isDefaultCsm", true);
					}else {
						SPUtils.put(SetingActivityLegacy.this, "isDefaultCsm", false);
					}
				}else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tbDefaultSf.setChecked(!tbDefaultSf.isChecked());
						}
					});
				}
				DialogUtil.dismissProgress();
				// Calling quitSafely before loop makes loop handle any messages already due and
				// then return, so the thread can end instead of blocking.
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}.start();
	}

	/**
	 * 查询推送状态
	 */
	private void QueryServiceStatus(){
		DialogUtil.showProgress(SetingActivityLegacy.this);
		new Thread() {
			MessageSettingRes4Json ms4j = null;
			public void run() {
				Looper.prepare();
				try {
					// Any exception here, including one while reading ms4j, shows a toast; the
					// toggle is still set below from whatever isFreeMessage holds.
					ms4j = MessageService.getInstance().GetMessageSetting(getCurrDoctorICare().doctor_id);
					if (ms4j.success) {
						isFreeMessage = ms4j.data.on_flag.equals("1");
					}
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showToast(getString(R.string.setting_data_error));
						}
					});
					e.printStackTrace();
				}
				// Runs on both the success path and the failure path, so the toggle always
				// reflects isFreeMessage once the query ends.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mToglBtn.setChecked(isFreeMessage);
					}
				});
				DialogUtil.dismissProgress();
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}.start();
	}
	/**
	 * 更改推送状态
	 * @param s 0：关  1：开
	 */
	private void SettingService(final String s){
		DialogUtil.showProgress(SetingActivityLegacy.this);
		new Thread() {
			MessageSettingRes4Json ms4j = null;
			public void run() {
				Looper.prepare();
				// Sends "0" or "1" with the doctor id; if success is false the toggle is flipped
				// back on the UI thread.
				ms4j = MessageService.getInstance().GetMessageSetting(s, getCurrDoctorICare().doctor_id);
				if (!ms4j.success) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mToglBtn.setChecked(!mToglBtn.isChecked());
						}
					});
				}
				DialogUtil.dismissProgress();
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}.start();
	}
	//检查版本信息
	public void CheckVersion(){
		// The version is fetched on a worker thread and compared on the UI thread, where the
		// dialog and toast must be shown.
		new Thread(){
			public void run() {
				version = UserService.findVersion();
				runOnUiThread(new Runnable() {
					public void run() {
						String nowversion = PhoneUtil.getVersionName(SetingActivityLegacy.this);
						// The check is string inequality, not ordering: any server version that
						// differs from the installed versionName offers an update, for example
						// "2.0.1" against an installed "2.1.0".
						if(version.success&&!version.data.version.equals(nowversion)){
							DialogUtil.showAlertYesOrNoOnUIThread(SetingActivityLegacy.this,getString(R.string.setting_find_new_version), new Callback() {
								@Override
								public void onCallback(Object result) {
									if((boolean)result){
										Intent intent = new Intent();
										// Opens download_url with a VIEW intent, so whichever app
										// handles the URI, such as a browser, performs the
										// download.
										intent.setAction("android.intent.action.VIEW");
										Uri content_url = Uri.parse(version.data.download_url);
										intent.setData(content_url);
										startActivity(intent);
									}
								}
							});
						}else{
							// Reached both when the versions match and when the lookup reports
							// success false.
							showToast(getString(R.string.setting_latest_version) + getVersion() + getString(R.string.setting_need_not_update));
						}
					}
				});
			};
		}.start();
	}

	/**
	 * 获取版本号
	 * @return 当前应用的版本号
	 */
	public String getVersion() {
		// Returns the versionName of this app's own package, or null if the lookup throws.
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 退出后修改医生状态
	 * @param status 医生状态 0未登录/1已登录
	 */
	private void changeStatus(String status){
		// The status change is fire-and-forget: success and failure are only logged, and nothing
		// on screen waits for it.
		Rx1Service.getInstance().changeLoginStatus(getCurrDoctorICare().doctor_id, status)
				.subscribe(new Action1<HttpResult>() {
					@Override
					public void call(HttpResult httpResult) {
						if (httpResult.isSuccess()) {
							LogUtils.i(getString(R.string.setting_change_doctor_status_success));
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						LogUtils.i(getString(R.string.setting_change_doctor_status_failed));
					}
				});
	}
}
