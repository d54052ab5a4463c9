/*
 * Lets a doctor manage paid phone consultation offers: a toggle switches the phone service on or
 * off on the server, a dialog adds or edits an offer (call minutes, fee, description, follow-up
 * flag), and each listed offer can be edited or deleted. Every server call runs off the main
 * thread behind a shared progress dialog. Toggling and deleting post a message to myHandler, which
 * starts LoadDataTask; saving starts LoadDataTask directly. LoadDataTask refills the phoneService
 * list, and refreshUI rebuilds the rows and the toggle from it. The dialog's input fields,
 * phoneSupplyId and the entered values are shared fields, so the dialog must be built before they
 * are read or filled.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MyPrivadeServiceNewRes4Json;
import com.fenrivan.followup.entity.MyPrivadeServiceNewRes4Json.PhoneService;
import com.fenrivan.followup.service.MySettingRoomService;
import com.fenrivan.followup.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 设置电话咨询界面
 */
public class TelCounselingActivity extends LoginDoctorFilterActivity {
    private ToggleButton mToggleBtn; // Toggle开关
    private LinearLayout ll_content_area, ll_phone_modify;
    /**
     * Raw text read from the dialog when OK is pressed; submitData sends it as typed, once both
     * values have been checked to parse as numbers.
     */
    private String service_cost, service_limit_value; // 服务费用，服务时长
    /**
     * Reassigned each time TelCounselingDialog inflates a new dialog, so they refer to the most
     * recently opened one.
     */
    private EditText etHoldingTime, et_charge;// 时长，服务费用
    private CheckedTextView ctv_suifang; //是否提供随访
    /**
     * Local copy of the server's phone offers, cleared and refilled by LoadDataTask; refreshUI
     * draws the rows from it.
     */
    public List<PhoneService> phoneService = new ArrayList<PhoneService>();
    /**
     * Set by LoadDataTask from the first offer's active_flag; refreshUI draws rows only while it
     * is 1.
     */
    public int phoneActFlag = 1;// 1为已经打开电话开关   2为为打开电话开关
    /**
     * Empty means the next save adds a new offer; a row's edit button sets it to that offer's id
     * so the save updates that offer instead.
     */
    private String phoneSupplyId = "";
    private EditText et_service_content; // 服务内容
    private String service_desc = "";  //服务内容
    /**
     * Becomes "1" when the follow-up box is checked at save time, otherwise "0", and is sent with
     * the offer.
     */
    private String isCsm = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telcounseling);
        setTitle(getString(R.string.telephone_consulate));
        MyApplication.getInstance().init(this);
        initView();
        // Must be set before LoadDataTask runs, because its background step and every worker
        // thread read mUser.doctor_id.
        mUser = getUser_2();
        new LoadDataTask().execute();
    }

    private void initView() {
        ll_content_area = findViewById(R.id.ll_telcounseling_content);
        ll_phone_modify = findViewById(R.id.ll_phone_modify);
        tv_leftImage.setVisibility(View.VISIBLE);
        tv_leftImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToggleBtn = findViewById(R.id.TogBtn);
        mToggleBtn
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Runs on every state change, including the ones refreshUI makes through
                        // setChecked. It stores the state in MyApplication, which the add button
                        // reads, and asks the server to switch the phone service on (flag 1) or
                        // off (flag 2).
                        if (isChecked == true) {
                            MyApplication.getInstance().setIsFirstRun(mToggleBtn.isChecked()); // 保存开关状态
                            closeService(1, "2");
                            ll_content_area.setVisibility(View.VISIBLE);
                        } else if (isChecked == false) {
                            MyApplication.getInstance().setIsFirstRun(mToggleBtn.isChecked());
                            closeService(2, "2");
                            ll_content_area.setVisibility(View.GONE);
                        }
                    }
                });
        TextView tv_add_click = findViewById(R.id.tv_add_click);
        tv_add_click.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adding is allowed only while the stored toggle state is on. Clearing
                // phoneSupplyId makes the save create a new offer rather than update the one last
                // edited.
                if (MyApplication.getInstance().getIsFirstRun()) {
                    phoneSupplyId = "";
                    TelCounselingDialog();
                } else {
                    showToast(getString(R.string.open_telephone_consultation));
                }
            }
        });
    }

    /*
     * 添加电话咨询dialog
     */
    public void TelCounselingDialog() {
        LayoutInflater inflaterDl = getLayoutInflater();
        View layout = inflaterDl.inflate(R.layout.dialog_telcounseling_setting, (ViewGroup) findViewById(R.id.ll_dialog_telcounseling));
        etHoldingTime = layout.findViewById(R.id.holding_time); // 通话时长
        et_charge = layout.findViewById(R.id.charge); // 服务费用
        et_service_content = layout.findViewById(R.id.service_content); // 服务内容
        ctv_suifang = layout.findViewById(R.id.only_iphone_suifang); // 是否提供随访
        // Each tap flips the check mark; submitData reads it to set isCsm.
        ctv_suifang.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckedTextView ctv = (CheckedTextView) v;
                ctv.setChecked(!ctv.isChecked());
            }
        });
        Button okButton = layout.findViewById(R.id.ok);
        Button cancelButton = layout.findViewById(R.id.cancel);
        // Must come after the findViewById calls above, because it focuses etHoldingTime.
        InputMethod();
        final Dialog builder = new Dialog(this, R.style.out_dialog);

        builder.setContentView(layout);

        builder.show();
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                service_cost = et_charge.getText().toString();
                service_limit_value = etHoldingTime.getText().toString();
                service_desc = et_service_content.getText().toString();
                // Both values must parse as numbers. An empty or non-numeric entry shows a toast
                // and returns, leaving the dialog open.
                try {
                    Double.parseDouble(service_limit_value);
                } catch (Exception e) {
                    showToast(getString(R.string.enter_correct_call_duration));
                    return;
                }

                try {
                    Double.parseDouble(service_cost);
                } catch (Exception e) {
                    showToast(R.string.enter_correct_fee);
                    return;
                }

                // Fees under 30 are refused, e.g. "29.5" is rejected while "30" passes; the dialog
                // also stays open in this case.
                if (Double.parseDouble(service_cost) < 30) {
                    DialogUtil.showToasMsg(TelCounselingActivity.this,
                            getString(R.string.lowest_cost));
                    return;
                }
                // The dialog closes at once; submitData reports success or failure through toasts
                // from its worker thread.
                submitData();
                builder.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Focuses the duration field, then after 300 ms a Timer thread asks the input method manager
     * to show the soft keyboard for it, giving the dialog time to appear.
     */
    public void InputMethod() {
        etHoldingTime.setFocusable(true);
        etHoldingTime.setFocusableInTouchMode(true);
        etHoldingTime.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etHoldingTime
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etHoldingTime, 0);
            }
        }, 300);
    }

    /**
     * Rebuilds one row per offer only when the list is non-empty and phoneActFlag is 1. Otherwise
     * it just unchecks the toggle and leaves any existing rows. A change made here through
     * setChecked fires the toggle listener, which calls closeService.
     */
    private void refreshUI(List<PhoneService> phoneService) {
        if (phoneService != null && phoneService.size() > 0 && phoneActFlag == 1) {
            ll_content_area.removeAllViews();
            mToggleBtn.setChecked(true);
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < phoneService.size(); i++) {
                // item and serviceId are final for each iteration, so each row's listeners act on
                // their own offer.
                final PhoneService item = phoneService.get(i);
                final String serviceId = phoneService.get(i).id;
                View view = inflater.inflate(
                        R.layout.list_phone_consult_inner, null);
                ((TextView) view.findViewById(R.id.tv_phone_time)).setText(item.service_limit_value + getString(R.string.minute));
                ((TextView) view.findViewById(R.id.tv_phone_fee)).setText(item.service_cost + getString(R.string.yuan));
                ((TextView) view.findViewById(R.id.tv_service_desc)).setText(item.service_desc);
                // The field ends up pointing at the last row's modify button; the listeners use
                // the local copy below so each row keeps its own.
                ll_phone_modify = view.findViewById(R.id.ll_phone_modify);
                // 每一行点击内容时触发本行的修改按钮
                final LinearLayout itemPhoneModify = ll_phone_modify;
                ((LinearLayout) view.findViewById(R.id.ll_content)).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        itemPhoneModify.performClick();
                    }
                });

                ll_phone_modify
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built first because it reassigns the input fields.
                                // Those fields are then filled with this offer's values, and
                                // setting phoneSupplyId turns the next save into an update of this
                                // offer.
                                TelCounselingDialog();
                                et_charge.setText(item.service_cost);
                                etHoldingTime.setText(item.service_limit_value);
                                et_service_content.setText(item.service_desc);
                                if(item.is_csm.equals("1")) {
                                    ctv_suifang.setChecked(true);
                                } else {
                                    ctv_suifang.setChecked(false);
                                }
                                phoneSupplyId = item.id;// 用于跟新
                            }
                        });
                ((LinearLayout) view.findViewById(R.id.ll_delete_phone)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePhoneService(serviceId, 2);
                    }
                });
                ll_content_area.addView(view);
            }
        } else {
            mToggleBtn.setChecked(false);
        }
    }

    /**
     * Asks for confirmation, then deletes the offer on a worker thread and posts to myHandler so
     * the list can be reloaded.
     */
    private void deletePhoneService(final String serviceId, final int serviceType) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.telephone_delete))
                .setMessage(getString(R.string.sure_delete_telephone_cousultative))
                .setPositiveButton(getString(R.string.determine),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                DialogUtil
                                        .showProgress(TelCounselingActivity.this);
                                new Thread() {
                                    BaseBeanMy baseBean = null;

                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        // Looper.prepare lets this worker thread show toasts, and
                                        // Looper.loop at the end runs its queue so they appear.
                                        Looper.prepare();
                                        try {
                                            baseBean = MySettingRoomService
                                                    .getInstance()
                                                    .deletePhoneService(serviceId, mUser.doctor_id, 2, 0);
                                            // On success what is set to 0, the value myHandler
                                            // treats as a reload request; in either case the
                                            // server's message is shown.
                                            if (baseBean.success) {
                                                msg.what = 0;
                                                showToast(baseBean.msg);
                                            } else {
                                                showToast(baseBean.msg);
                                            }
                                        } catch (Exception e) {
                                            showToast(getString(R.string.setting_data_error));
                                            e.printStackTrace();
                                        } finally {
                                            // Sent from finally, so the handler gets a message
                                            // even when the request throws.
                                            myHandler.sendMessage(msg);
                                        }
                                        DialogUtil.dismissProgress();
                                        Looper.loop();
                                    }
                                }.start();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * 执行修改服务内容、电话时长、服务收费
     */
    private void submitData() {
        // Reads the follow-up check on the UI thread, then saves on a worker thread; an empty or
        // filled phoneSupplyId decides add or update.
        if (ctv_suifang.isChecked()) {
            isCsm = "1";
        } else {
            isCsm = "0";
        }
        DialogUtil.showProgress(TelCounselingActivity.this);
        new Thread () {
            BaseBeanMy baseBean = null;

            @Override
            public void run() {
                Looper.prepare();
                try {
                    // Passes the same service type 2 that delete uses, with the values already
                    // checked in the dialog.
                    baseBean = MySettingRoomService.getInstance().saveOrUpdateService(mUser.doctor_id, phoneSupplyId, service_cost, service_limit_value, service_desc, 2, isCsm);
                    if (baseBean.success) {
                        // An update shows the server's message, while an add shows a fixed success
                        // text.
                        if (phoneSupplyId != null && !"".equals(phoneSupplyId)) {
                            showToast(baseBean.msg);
                        } else {
                            showToast(getString(R.string.add_success));
                        }
                        // Reloads the list after a successful save so the new or changed row
                        // appears.
                        new LoadDataTask().execute();
                    } else {
                        showToast(baseBean.msg);
                    }
                } catch (Exception e) {
                    showToast(getString(R.string.setting_data_error));
                    e.printStackTrace();
                }
                DialogUtil.dismissProgress();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Created on the main thread, so handleMessage runs there and can show progress and start
     * LoadDataTask. A what of 0 is the reload signal from closeService and deletePhoneService.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DialogUtil.showProgress(TelCounselingActivity.this);
                new LoadDataTask().execute();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 关闭服务或者开启服务
     *
     * @param supplyFlag 1 开启服务 2 关闭服务
     */
    private void closeService(final int supplyFlag, final String serviceType) {
        // Shows progress, sends the on/off flag for service type "2", and posts msg to myHandler
        // from finally. The progress closes here, and the reload started by the handler shows it
        // again until the data arrives.
        DialogUtil.showProgress(TelCounselingActivity.this);
        new Thread() {
            BaseBeanMy baseBean = null;

            @Override
            public void run() {
                Message msg = new Message();
                Looper.prepare();
                try {
                    baseBean = MySettingRoomService.getInstance().updateService(mUser.doctor_id, serviceType, supplyFlag);
                    if (baseBean.success) {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    showToast(getString(R.string.setting_data_error));
                    e.printStackTrace();
                } finally {
                    myHandler.sendMessage(msg);
                }
                DialogUtil.dismissProgress();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Fetches the doctor's offers in the background, then decides phoneActFlag on the main thread
     * from the first offer's active_flag alone. Example: offers flagged "1" and "0" give flag 1,
     * and both rows are drawn; an empty list gives flag 2, and the toggle is unchecked.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        MyPrivadeServiceNewRes4Json response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... param) {
            if (isCancelled()) {
                return null;
            }
            response = MySettingRoomService.getInstance().getMyPrivadeServiceNew(mUser.doctor_id, "");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before the response is checked, so the progress shown by the handler or a
            // save closes even when the request failed.
            DialogUtil.dismissProgress();
            if (response.success) {
                if (response.data.phoneService != null && response.data.phoneService.size() > 0 && response.data.phoneService.get(0).active_flag != null && "1".equals(response.data.phoneService.get(0).active_flag)) {
                    phoneActFlag = 1;
                    phoneService.clear();
                    phoneService.addAll(response.data.phoneService);
                    refreshUI(phoneService);
                } else {
                    phoneActFlag = 2;
                    phoneService.clear();
                    if (response.data.phoneService != null) {
                        phoneService.addAll(response.data.phoneService);
                    }
                    refreshUI(phoneService);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends the activity, so returning to it runs onCreate again and reloads
        // from the server.
        this.finish();
    }
}
