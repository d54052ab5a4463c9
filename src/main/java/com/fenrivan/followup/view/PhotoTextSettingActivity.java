/*
 * Shows a screen where a doctor opens the photo-text consultation service at a price, changes that
 * price, and switches it on or off. On creation it loads the current status from the server. A
 * non-empty serviceCost marks the service as opened and fills mServiceId, which later update calls
 * send. Both the toggle and the price row lead to SetPriceDialog, whose callback either opens the
 * service or reprices it depending on isOpenedService. After a successful open or price change the
 * status is reloaded so the screen follows the server.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.PhotoTextStatus;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

/**
 * 图文咨询设置
 */
public class PhotoTextSettingActivity extends LoginDoctorFilterActivity {


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_toggle)
    ToggleButton btnToggle;
    @BindView(R.id.rl_consult_price)
    RelativeLayout rlConsultPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Server id of the service, set by each status load; the update calls send it, so they rely on
     * a status load having finished first.
     */
    private String mServiceId;
    /**
     * True when the last loaded status had a non-empty cost. It decides whether the toggle changes
     * the active flag or starts the open flow, and whether the dialog's result opens the service
     * or reprices it.
     */
    private boolean isOpenedService;
    /**
     * Kept so the network callbacks can dismiss the dialog after success; it is replaced each time
     * a dialog is shown.
     */
    private SetPriceDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_text_setting_old);
        setTitle(getString(R.string.graphic_consultation));
        ButterKnife.bind(this);
        btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ToggleButton flips its checked state before onClick runs, so isChecked()
                // here is the state the user asked for.
                if (isOpenedService) {
                    if (btnToggle.isChecked()) {
                        updateServiceStatus("1");
                    } else {
                        updateServiceStatus("0");
                    }
                } else {
                    // When the service is not opened yet, the flip is undone and a price is asked
                    // for first. The toggle turns on only through the status reload after a
                    // successful open.
                    btnToggle.setChecked(false);
                    showSetPriceDialog("");
                }

            }
        });
        rlConsultPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the shown price minus the currency suffix, so "20"
                // followed by the yuan string becomes "20".
                showSetPriceDialog(tvPrice.getText().toString().trim().replace(getString(R.string.yuan), ""));
            }
        });
        getPhotoTextStatus();
    }

    /**
     * 更改图文咨询服务状态
     */
    private void updateServiceStatus(final String activeFlag) {
        Rx1Service.getInstance().updatePhotoTextServiceActiveFlag(mServiceId, activeFlag).subscribe(new ProgressSubscriber<HttpResult>(mContext) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                // Success applies the requested state, and failure reverts the flip the user made.
                // Asking for "1" and failing leaves the toggle unchecked.
                if (httpResult.isSuccess()) {
                    if ("1".equals(activeFlag)) {
                        btnToggle.setChecked(true);
                        rlConsultPrice.setClickable(true);
                        tvTip.setVisibility(View.VISIBLE);
                    } else {
                        btnToggle.setChecked(false);
                        rlConsultPrice.setClickable(false);
                        tvTip.setVisibility(View.GONE);
                    }
                } else {
                    showToast(httpResult.getMsg());
                    if ("1".equals(activeFlag)) {
                        btnToggle.setChecked(false);
                    } else {
                        btnToggle.setChecked(true);
                    }
                }
            }
        });

    }

    /**
     * 获取医生图文咨询开启状态
     */
    private void getPhotoTextStatus() {
        Rx1Service.getInstance().getPhotoTextStatus(getUser_2().doctor_id).subscribe(new ProgressSubscriber<PhotoTextStatus>(mContext) {
            @Override
            public void onSuccess(PhotoTextStatus serviceStatus) {
                mServiceId = serviceStatus.serviceId;
                llContent.setVisibility(View.VISIBLE);
                // An empty cost means the service was never opened, so the price row is hidden and
                // the toggle stays off.
                if (TextUtils.isEmpty(serviceStatus.serviceCost)) {
                    isOpenedService = false;
                    rlConsultPrice.setVisibility(View.GONE);
                    btnToggle.setChecked(false);
                    rlConsultPrice.setClickable(false);
                    tvTip.setVisibility(View.GONE);
                } else {
                    isOpenedService = true;
                    rlConsultPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(serviceStatus.serviceCost + getString(R.string.yuan));
                    // Opened but inactive covers "0" or any value other than "1". In that case the
                    // price row shows but cannot be clicked.
                    if ("1".equals(serviceStatus.activeFlag)) {
                        btnToggle.setChecked(true);
                        tvTip.setVisibility(View.VISIBLE);
                    } else {
                        btnToggle.setChecked(false);
                        rlConsultPrice.setClickable(false);
                    }
                }
            }
        });
    }

    private void showSetPriceDialog(String price) {
        dialog = new SetPriceDialog(mContext, price, new Callback<String>() {
            @Override
            public void onCallback(String consultCost) {
                // One dialog serves both flows; this branch reads isOpenedService at the moment
                // the user confirms.
                if (isOpenedService) {
                    updateServiceCosts(consultCost);
                } else {
                    openService(consultCost);
                }

            }
        });
        dialog.show();
    }

    /**
     * 开启图文咨询服务
     */
    private void openService(String consultCost) {

        Rx1Service.getInstance().openPhotoTextService(getUser_2().doctor_id, consultCost).subscribe(new ProgressSubscriber<HttpResult>(mContext) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                // On success the reload sets isOpenedService to true and sets the toggle from the
                // server's active flag; on failure the toggle is forced off.
                if (httpResult.isSuccess()) {
                    showToast(httpResult.getMsg());
                    getPhotoTextStatus();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    showToast(httpResult.getMsg());
                    btnToggle.setChecked(false);
                }
            }
        });
    }

    /**
     * 更新服务价格
     */
    private void updateServiceCosts(String consultCost) {
        // An empty price stops here with a prompt, and the dialog stays open.
        if (TextUtils.isEmpty(consultCost)) {
            showToast(R.string.enter_money);
            return;
        }
        Rx1Service.getInstance().updatePhotoTextServiceCost(mServiceId, consultCost).subscribe(new ProgressSubscriber<HttpResult>(mContext) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                // The server message is shown whether or not the update succeeded; the status
                // reload and dialog dismissal happen only on success.
                showToast(httpResult.getMsg());
                if (httpResult.isSuccess()) {
                    getPhotoTextStatus();
                    dialog.dismiss();
                }
            }
        });
    }
}
