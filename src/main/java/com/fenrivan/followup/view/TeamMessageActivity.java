/*
 * Shows the doctors of the current team as a list, each row telling whether that doctor has
 * messages and unread ones. Tapping a row that has messages opens MessageListActivity for that
 * doctor. onCreate binds the views, attaches the adapter and then requests the data, and each
 * reply replaces the adapter's whole data set. Returning from the message list sends the same
 * request again, so the indicators update.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.TeamMember;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.message.R;

import java.util.List;

public class TeamMessageActivity extends LoginDoctorFilterActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<TeamMember, BaseViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenrivan.followup.R.layout.activity_team_message);
        ButterKnife.bind(this);
        setTitle(getString(com.fenrivan.followup.R.string.team_message));
        // The adapter must be attached before loadData, so that onSuccess has an adapter to fill.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Asks for the members of the team held by the application and passes the logged-in
        // doctor's id. The ProgressSubscriber shows progress against mContext. Only onSuccess is
        // overridden, so a failed call leaves the current rows as they are.
        Rx1Service.getInstance()
                .getDepartmentMemberInfo(getMyApplication().getCurrentTeamId(),
                        getUser_2().doctor_id)
                .subscribe(new ProgressSubscriber<List<TeamMember>>(mContext) {
                    @Override
                    public void onSuccess(List<TeamMember> teamMembers) {
                        adapter.setNewData(teamMembers);
                    }
                });
    }

    private BaseQuickAdapter<TeamMember, BaseViewHolder> getAdapter() {
        return new BaseQuickAdapter<TeamMember, BaseViewHolder>(com.fenrivan.followup.R.layout.item_team_msg) {
            @Override
            protected void convert(BaseViewHolder helper, final TeamMember item) {
                helper.setText(com.fenrivan.followup.R.id.tv_doctor_name, item.name);
                // The constant comes first, so a null hasCsmMsgOrNot counts as no messages: the
                // arrow is hidden and the no-message label is shown.
                if ("1".equals(item.hasCsmMsgOrNot)) {
                    helper.setVisible(com.fenrivan.followup.R.id.iv_arrow, true);
                    helper.setVisible(com.fenrivan.followup.R.id.tv_no_msg, false);
                } else {
                    helper.setVisible(com.fenrivan.followup.R.id.iv_arrow, false);
                    helper.setVisible(com.fenrivan.followup.R.id.tv_no_msg, true);
                }
                // The red dot appears only when hasNoRead is exactly "1". Null or any other value
                // hides it.
                if (item.hasNoRead != null && item.hasNoRead.equals("1")) {
                    helper.setVisible(com.fenrivan.followup.R.id.iv_red_point, true);
                } else {
                    helper.setVisible(com.fenrivan.followup.R.id.iv_red_point, false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without messages still get a listener, but a tap on them does
                        // nothing.
                        if ("1".equals(item.hasCsmMsgOrNot)) {
                            Intent intent = new Intent(mContext, MessageListActivity.class);
                            intent.putExtra("doctorId", item.doctorId);
                            intent.putExtra("doctorName", item.name);
                            // Request code 100 is the value onActivityResult checks before it
                            // reloads.
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whatever the result code is, so coming back from the message list always
        // refreshes the unread dots.
        if (requestCode == 100 && requestCode == 100) {
            loadData();
        }
    }
}
