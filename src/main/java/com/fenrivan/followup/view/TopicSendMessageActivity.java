/*
 * On create, loads the team's mass-message patient list on a background thread, keeps the entries
 * whose topic matches the intent's topicId, and collects their user ids and names. Sending builds
 * an AllMessageInfo from the typed text and those ids, posts it on another thread, and closes the
 * screen on success. userIds is written only inside runOnUiThread and read by send() on the UI
 * thread.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.AllMessageInfo;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.PatientInfoOfMassMessage;
import com.fenrivan.followup.entity.PatientListOfMassMessage4Json;
import com.fenrivan.followup.service.MassMessageService;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one message to the patients of the topic TopicListActivity hands over ("topicId"): it
 * lists them from the mass-message patient list and sends to their ids by WeChat.
 */
public class TopicSendMessageActivity extends LoginDoctorFilterActivity {
    private TextView tvPatients;
    private EditText etContent;
    /**
     * Filled by loadPatients, then joined into the recipient string by send().
     */
    private final List<String> userIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_send_message);
        setTitle(getString(R.string.message_content));
        tvPatients = findViewById(R.id.tv_patients);
        etContent = findViewById(R.id.et_content);
        Button btnSend = findViewById(R.id.btn_send);
        btnSend.setOnClickListener(v -> send());
        loadPatients(getIntent().getStringExtra("topicId"));
    }

    private void loadPatients(final String topicId) {
        new Thread(() -> {
            // The whole team's list is fetched; the topic is picked out of it below.
            final PatientListOfMassMessage4Json result = MassMessageService.getInstance().getPatientListURL(
                    getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId());
            // Views and userIds are touched only on the UI thread.
            runOnUiThread(() -> {
                if (!result.success || result.data == null) {
                    DialogUtil.showToasMsg(mContext, result.msg);
                    return;
                }
                StringBuilder names = new StringBuilder();
                for (PatientListOfMassMessage4Json.PatientListData topic : result.data) {
                    // Only entries with a matching topic_id contribute, so a null topicId matches
                    // none and leaves the list empty.
                    if (topic.topic_id != null && topic.topic_id.equals(topicId) && topic.dossierList != null) {
                        for (PatientInfoOfMassMessage patient : topic.dossierList) {
                            userIds.add(patient.user_id);
                            // Names are joined with "、", with none before the first; for example,
                            // A and B give "A、B".
                            names.append(names.length() == 0 ? "" : "、").append(patient.name);
                        }
                    }
                }
                tvPatients.setText(names.toString());
            });
        }).start();
    }

    private void send() {
        final AllMessageInfo mes = new AllMessageInfo();
        mes.doctorId = getCurrDoctorICare().doctor_id;
        mes.msg = etContent.getText().toString();
        // For example, ids u1 and u2 give "u1,u2".
        mes.idStr1 = TextUtils.join(",", userIds);
        mes.msgType1 = "1";
        // Checked after the message is built; empty text sends nothing.
        if (TextUtils.isEmpty(mes.msg)) {
            DialogUtil.showToasMsg(mContext, getString(R.string.toast_input_content_to_send));
            return;
        }
        // Shown before the thread starts, and dismissed in the callback on both success and
        // failure.
        DialogUtil.showProgress(mContext);
        new Thread(() -> {
            final BaseBeanMy result = MessageService.getInstance().doctorSendAllMessage(mes);
            runOnUiThread(() -> {
                DialogUtil.dismissProgress();
                if (result.success) {
                    DialogUtil.showToasMsg(mContext, getString(R.string.toast_send_success));
                    finish();
                } else {
                    // On failure the screen stays open with the text kept, so the user can send
                    // again.
                    DialogUtil.showToasMsg(mContext, result.msg);
                }
            });
        }).start();
    }
}
