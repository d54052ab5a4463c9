/*
 * Collects the search filters for the message log and opens the results screen. Both date fields
 * start at today's date, and users can change them with a date dialog. A search first checks that
 * the range is in order and that at least one channel and one send status are ticked. It then
 * packs the filters into a MsgLog request for page 1 with 10 rows per page and passes it to
 * MassLogListActivity under the extra key "msgLog".
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityMassLogBinding;
import com.fenrivan.followup.entity.MsgLog;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class MassLogActivity extends LoginDoctorFilterActivity {

    private ActivityMassLogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = ActivityMassLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.log));
        initData();
    }

    private void initData() {
        // Both dates use the zero-padded yyyy-MM-dd pattern, which makes the plain string
        // comparison in doSearch match date order.
        String now = DateUtil.getNowDateTime("yyyy-MM-dd");
        binding.tvPreDate.setText(now);
        binding.tvLastDate.setText(now);
        binding.tvPreDate.setOnClickListener(view -> DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvPreDate));
        binding.tvLastDate.setOnClickListener(view -> DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvLastDate));
        binding.tvSearch.setOnClickListener(view -> doSearch());
    }

    private void doSearch() {
        MobclickAgent.onEvent(mContext, "log_query");
        String endTime = binding.tvLastDate.getText().toString();
        String startTime = binding.tvPreDate.getText().toString();
        // Lexicographic order equals date order only while both fields keep the yyyy-MM-dd
        // pattern. Equal dates pass, so a single-day range is allowed.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.select_correct_period), Toast.LENGTH_SHORT);
            return;
        }
        String patientName = binding.etName.getText().toString().trim();
        String patientPhone = binding.etPhone.getText().toString().trim();

        // The channel code comes from the two checkboxes: both ticked gives "2", WeChat only gives
        // "1", SMS only gives "0", and neither stops the search with a toast.
        String type = "0";
        if (binding.cbSms.isChecked() && binding.cbWeixin.isChecked()) {
            type = "2";
        } else if (binding.cbWeixin.isChecked()) {
            type = "1";
        } else if (binding.cbSms.isChecked()) {
            type = "0";
        } else {
            ToastUtils.showToast(mContext, getString(R.string.select_message_type), Toast.LENGTH_SHORT);
            return;
        }

        // The status code follows the same scheme: both ticked gives "2", failed only gives "1",
        // success only gives "0", and neither stops the search.
        String status = "0";
        if (binding.cbSuccess.isChecked() && binding.cbFailed.isChecked()) {
            status = "2";
        } else if (binding.cbFailed.isChecked()) {
            status = "1";
        } else if (binding.cbSuccess.isChecked()) {
            status = "0";
        } else {
            ToastUtils.showToast(mContext, getString(R.string.select_send_status), Toast.LENGTH_SHORT);
            return;
        }
        MsgLog msgLog = new MsgLog();
        msgLog.doctorId = getUser_2().doctor_id;
        msgLog.msgKind = type;
        msgLog.sendState = status;
        msgLog.msgTimeStart = startTime;
        msgLog.msgTimeEnd = endTime;
        // The search always starts at page 1. MassLogListActivity changes this same field in place
        // as it pages forward.
        msgLog.pageNo = "1";
        msgLog.pageSize = "10";
        msgLog.receiverName = patientName;
        msgLog.receiverTelephone = patientPhone;
        Intent intent = new Intent(mContext, MassLogListActivity.class);
        // The key must match the one MassLogListActivity reads with getSerializableExtra, so
        // MsgLog has to be serializable.
        intent.putExtra("msgLog", msgLog);
        startActivity(intent);
    }

}
