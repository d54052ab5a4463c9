/*
 * Creates a new topic, or edits the one passed in the "csmTopic" extra when that extra is present.
 * onCreate sets the title and, in edit mode, fills the fields. The share icon and the date field
 * keep isShare and the shown date in step, and the save button in the title bar leads to onClick.
 * onClick checks the title, builds a SaveTopic, sends it on a background thread and closes the
 * screen after showing the server's message.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.dossier.CsmTopic;
import com.fenrivan.followup.entity.dossier.SaveTopic;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;

public class TopicDetailActvity extends LoginDoctorFilterActivity implements
        View.OnClickListener {
    public CsmTopic csmTopic;
    public EditText et_topic_topic_name;
    public EditText et_topic_topic_des;
    public EditText et_topic_csm_num;
    public TextView et_topic_validTime;
    public ImageView iv_isShare;
    /**
     * Sent as isShare: "1" goes with the checked icon and "0" with the unchecked one. A new topic
     * starts at "1".
     */
    public String isShare = "1";
    /**
     * Written by the save thread and read in the UI callback that thread posts.
     */
    public BaseBeanMy bbm;
    private MyApplication mApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicdetail);
        csmTopic = (CsmTopic) getIntent().getSerializableExtra("csmTopic");
        mApp = (MyApplication) getApplication();
        // The views must be looked up before edit mode fills them.
        intiView();
        if (null == csmTopic) {
            setTitle("新建专题");
        } else {
            setTitle("修改专题");
            et_topic_topic_name.setText(csmTopic.topic_name == null ? "" : csmTopic.topic_name);
            et_topic_topic_des.setText(csmTopic.topic_des == null ? "" : csmTopic.topic_des);
            et_topic_csm_num.setText(csmTopic.csm_num == null ? "" : csmTopic.csm_num);
            et_topic_validTime.setText(csmTopic.valid_time == null ? "" : csmTopic.valid_time);
            // Only "0" leaves sharing off; any other value is shown as shared.
            if (csmTopic.is_share.equals("0")) {
                isShare = "0";
                iv_isShare.setImageResource(R.drawable.icon_nocheck);
            } else {
                isShare = "1";
                iv_isShare.setImageResource(R.drawable.icon_checked);
            }
        }
        tv_rightImage.setText("保存");
        tv_rightImage.setVisibility(View.VISIBLE);
        // The activity itself is the listener, so the save button leads to onClick below.
        tv_rightImage.setOnClickListener(this);
    }

    private void intiView() {
        et_topic_topic_name = findViewById(R.id.et_topic_topic_name);
        et_topic_topic_des = findViewById(R.id.et_topic_topic_des);
        et_topic_csm_num = findViewById(R.id.et_topic_csm_num);
        iv_isShare = findViewById(R.id.iv_isShare);
        iv_isShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips the flag and its icon together.
                if (isShare.equals("0")) {
                    isShare = "1";
                    iv_isShare.setImageResource(R.drawable.icon_checked);
                } else {
                    isShare = "0";
                    iv_isShare.setImageResource(R.drawable.icon_nocheck);
                }
            }
        });
        et_topic_validTime = findViewById(R.id.et_topic_validTime);
        et_topic_validTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker writes the chosen date into this TextView, and onClick later
                // reads it as validTime.
                DateDialogUtil.allDateAutoSetTextView(TopicDetailActvity.this,
                        et_topic_validTime);
            }
        });
    }

    @Override
    public void onClick(View v) {
        String topicName = (et_topic_topic_name.getText() == null ? ""
                : et_topic_topic_name.getText().toString());
        // Only an empty title is rejected; a title made of spaces passes.
        if (topicName.equals("")) {
            showToast("专题标题不能为空哦");
            return;
        }
        String topicDes = (et_topic_topic_des.getText() == null ? ""
                : et_topic_topic_des.getText().toString());
        String csmNum = (et_topic_csm_num.getText() == null ? ""
                : et_topic_csm_num.getText().toString());
        // Unlike the other fields, a missing text here becomes null rather than "".
        String validTime = (et_topic_validTime.getText() == null ? null
                : et_topic_validTime.getText().toString());
        final SaveTopic saveTopic = new SaveTopic();
        // Edit mode keeps the id, attachment, creator, owner, team and disable flag from the
        // loaded topic and takes the rest from the form.
        if (null != csmTopic) {
            saveTopic.id = csmTopic.id;
            saveTopic.attId = csmTopic.att_id;
            saveTopic.createUser = csmTopic.create_user;
            saveTopic.csmNum = csmNum;
            saveTopic.disable = csmTopic.disable;
            saveTopic.isShare = isShare;
            saveTopic.updateTime = DateUtil.getNowDateTime(null);
            saveTopic.owner = csmTopic.owner;
            saveTopic.teamId = csmTopic.team_id;
            saveTopic.topicDes = topicDes;
            saveTopic.topicName = topicName;
            saveTopic.validTime = validTime;
        } else {
            // A new topic has no id or attachment, the current doctor as both creator and owner,
            // and disable "0".
            saveTopic.id = null;
            saveTopic.attId = null;
            saveTopic.createUser = getCurrDoctorICare().doctor_id;
            saveTopic.csmNum = csmNum;
            saveTopic.updateTime = DateUtil.getNowDateTime(null);
            saveTopic.owner = getCurrDoctorICare().doctor_id;
            saveTopic.topicDes = topicDes;
            saveTopic.topicName = topicName;
            saveTopic.isShare = isShare;
            saveTopic.disable = "0";
            saveTopic.validTime = validTime;
            saveTopic.teamId = mApp.getCurrentTeamId();
            // An empty team id from the application is sent as "0".
            if ("".equals(saveTopic.teamId)) {
                saveTopic.teamId = "0";
            }
        }
        showProgress();
        new Thread() {
            @Override
            public void run() {
                bbm = CsmTopicService.getInstance().saveTopic(saveTopic);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        // The screen closes after any reply and shows whatever message came back.
                        showToast(bbm.msg);
                        finish();
                    }
                });
            }
        }.start();
    }
}
