/*
 * Shows the current doctor's QR code for adding a patient and offers a shortcut to the
 * patient-info screen. onCreate reads the dossierId extra, wires the views, then starts
 * LoadDataTask. That task fetches the QR code URL for the doctor and the app's current team in the
 * background. Back on the main thread, it either loads the image or shows the error message.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.OrCodeUrlInfo4Json;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;

/**
 * 添加用户，二维码页面
 */
public class AddPatientInfoActivity extends BaseActivity {
    private ImageView iv_or_code;
    private MyApplication mApp;
    private TextView tv_add_new_user;
    public String dossierId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_add_user_main);

        Intent intent = getIntent();
        // May be null when the extra is absent; it is forwarded unchanged as the patientId extra.
        dossierId = intent.getStringExtra("dossierId");
        mApp = (MyApplication) this.getApplication();
        initView();
        new LoadDataTask().execute();
    }

    private void initView() {
        iv_or_code = this.findViewById(R.id.iv_or_code);
        tv_add_new_user = this.findViewById(R.id.tv_add_new_user);
        tv_add_new_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddPatientInfoActivity.this, PatientInfoActivity.class);
                intent.putExtra("patientId", dossierId);
                startActivity(intent);
                // Finishing removes this screen, so Back from the patient-info screen skips it.
                finish();

            }
        });


    }

    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute, which the framework runs after it.
         */
        OrCodeUrlInfo4Json result;

        @Override
        protected void onCancelled() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            try {
                result = DoctorInfoService.getInstance().getOrCodeUrl(getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed call is turned into an unsuccessful result carrying the server-error
                // text plus the exception message, so onPostExecute can show it as a toast.
                result = new OrCodeUrlInfo4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (result.success) {
                // The same drawable is passed for all three image slots.
                DownloadUtil.loadImage(iv_or_code,result.data.QrCodeUrl,R.drawable.icon_erweima,R.drawable.icon_erweima,R.drawable.icon_erweima);
            } else {
                showToast(result.msg);
            }
            super.onPostExecute(aVoid);
        }
    }
}
