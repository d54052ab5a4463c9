/*
 * Edits a chat group's name. startForResult launches the screen with the group id under "groupId"
 * and request code 0. The confirm button in the title bar rejects blank input and otherwise passes
 * the text to modifyGroupName. On success the new name goes back both as the "groupName" result
 * extra and as a GroupNameEvent posted on RxBus, and the screen closes. A server error or thrown
 * error shows a toast and leaves the screen open.
 */
package com.fenrivan.followup.view.expert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.GroupNameEvent;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.RxBus;

import rx.functions.Action1;

public class ModifyGroupNameActivity extends LoginDoctorFilterActivity {

    /**
     * Read from the launching Intent in onCreate; it is null if the screen was started without
     * that extra.
     */
    private String groupId;
    private EditText etContent;

    public static void startForResult(Activity context, String groupId) {
        Intent intent = new Intent(context, ModifyGroupNameActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(R.layout.activity_modify_group_name);
        groupId = getIntent().getStringExtra("groupId");

        setTitle(getString(R.string.expert_chat_group_name));

        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // tv_rightImage is inherited from the base activity and serves here as the title-bar
        // confirm button.
        tv_rightImage.setText(R.string.determine);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The check uses trimmed text, so whitespace-only input is rejected. The untrimmed
                // text is what gets sent, so input like " Team " keeps its spaces.
                if (etContent.getText().toString().trim().length() == 0) {
                    showToast(getString(R.string.expert_input_chat_groups_name));
                    return;
                }
                //修改群名称操作
                modifyGroupName(etContent.getText().toString());
            }
        });

        // Assigned after the listener is attached, which works because the listener only reads it
        // when tapped.
        etContent = findViewById(R.id.et_content);
    }

    /**
     * 修改群名称操作
     */
    private void modifyGroupName(final String content) {
        // The first action handles any server reply, and the second handles errors thrown by the
        // request.
        JklApi.getIns().modifyDoctorGroup(groupId, content).subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    showToast(getString(R.string.toast_modify_success));
                    Intent data = new Intent();
                    data.putExtra("groupName", content);
                    setResult(Activity.RESULT_OK, data);
                    // Besides the activity result for the direct caller, the event lets other
                    // subscribers pick up the new name.
                    RxBus.getDefault().post(new GroupNameEvent(content));
                    finish();
                } else {
                    showToast(httpResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }
}
