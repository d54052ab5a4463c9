/*
 * Shows the members of one chat group and lets the doctor rename the group, add members, report
 * the group or leave it. Only the creator can remove members, by long-pressing a row. The member
 * list is fetched again in every onResume, so changes made on other screens appear on return. When
 * there are more than two members, only the first two are shown until tvExpand is tapped.
 * isAddOrDeleteExpert records that membership changed, so a back press returns RESULT_OK with the
 * new count to the caller that used startForResult.
 */
package com.fenrivan.followup.view.expert;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityGroupInfoBinding;
import com.fenrivan.followup.entity.GroupInfo;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.view.ChatReportActivity;
import com.fenrivan.followup.view.dialog.DialogFactory;

import java.util.List;

import rx.functions.Action1;

public class GroupInfoActivity extends LoginDoctorFilterActivity {
    /**
     * Request code used by startForResult, so the caller can recognise this screen's result.
     */
    public static final int REQUEST_GROUP_INFO=6;

    private ActivityGroupInfoBinding binding;
    private GroupInfoAdapter mAdapter;
    private String groupId;
    private String groupName;
    /**
     * Kept across reloads, so a refresh shows the list in its current expanded or collapsed form.
     */
    private boolean isExpanded;
    private boolean isCreator;
    private List<GroupInfo> mGroupInfoList;

    private boolean isAddOrDeleteExpert;

    public static void startForResult(Activity activity, String groupId, String groupName) {
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        activity.startActivityForResult(intent,REQUEST_GROUP_INFO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        binding.tvTitle.setText(R.string.expert_chat_info);
        initData();
    }

    private void initData() {
        binding.tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    binding.tvExpand.setText(R.string.expert_chat_expand);
                    isExpanded = false;
                    // tvExpand is only visible when there are more than two members, so subList(0,
                    // 2) stays in bounds.
                    mAdapter.setNewData(mGroupInfoList.subList(0, 2));
                } else {
                    binding.tvExpand.setText(R.string.expert_chat_retract);
                    isExpanded = true;
                    mAdapter.setNewData(mGroupInfoList);
                }
            }
        });

        mAdapter = new GroupInfoAdapter();
        // Non-creators get nothing. Both paths return false, so the long press is not consumed.
        // position indexes the adapter's current data, which holds only two members when
        // collapsed.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCreator) {
                    return false;
                }
                showDeleteMemberDialog(((GroupInfo) mAdapter.getData().get(position)).doctor_id);
                return false;
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(mAdapter);
        binding.tvGroupName.setText(groupName);
        binding.tvBack.setOnClickListener(this::onViewClicked);
        binding.tvQuitGroup.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.tvGroupName.setOnClickListener(this::onViewClicked);
        binding.rlReport.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers the return from AddGroupMemberActivity.
        loadGroupMember();
    }

    private void loadGroupMember() {
        JklApi.getIns().findGroupMemberList(groupId, mUser.doctor_id)
                .subscribe(new ProgressSubscriber<List<GroupInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<GroupInfo> list) {
                        if (!list.isEmpty()) {
                            // The is_creater flag of the first member decides creator rights, and
                            // "1" means creator. An empty list leaves the previous value.
                            isCreator = "1".equals(list.get(0).is_creater);
                        }
                        // A reload only counts as a change when the list grew; for example, 3 to 5
                        // members sets the flag. The first load, when the old list is null, never
                        // does. Removals set the flag in deleteFromGroup.
                        if (mGroupInfoList != null && mGroupInfoList.size() < list.size()) {
                            isAddOrDeleteExpert = true;
                        }
                        mGroupInfoList = list;
                        // With more than two members the toggle is shown and the stored expansion
                        // state is used. Otherwise the toggle is hidden and every member is shown.
                        if (mGroupInfoList.size() > 2) {
                            binding.tvExpand.setVisibility(View.VISIBLE);
                            if (isExpanded) {
                                mAdapter.setNewData(mGroupInfoList);
                            } else {
                                mAdapter.setNewData(mGroupInfoList.subList(0, 2));
                            }
                        } else {
                            binding.tvExpand.setVisibility(View.GONE);
                            mAdapter.setNewData(list);
                        }
                    }
                });
    }

    private void showDeleteMemberDialog(final String doctorId) {
        DialogFactory.createAlertDialog(GroupInfoActivity.this, getString(R.string.expert_chat_group_remove_member_tips), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteFromGroup(doctorId);
            }
        });
    }

    private void deleteFromGroup(String doctorId) {
        // Uses a plain subscriber pair with no progress indicator. A success marks the change,
        // shows a toast and reloads. A server error shows its message, and a thrown error shows
        // the exception message.
        JklApi.getIns().deleteGroupMember(groupId, doctorId).subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult result) {
                if (result.isSuccess()) {
                    isAddOrDeleteExpert = true;
                    showToast(getString(R.string.expert_chat_group_remove_success));
                    loadGroupMember();
                } else {
                    showToast(result.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isAddOrDeleteExpert) {
            Intent intent = new Intent();
            // The count comes from the most recently loaded list and is sent as a string.
            intent.putExtra("groupCount", String.valueOf(mGroupInfoList.size()));
            setResult(RESULT_OK, intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches the shared click handler by view id; back goes through onBackPressed, so the
     * result logic still applies.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            this.onBackPressed();
        } else if (view.getId() == R.id.iv_add) {
            AddGroupMemberActivity.start(this,groupId);
        } else if (view.getId() == R.id.tv_quit_group) {
            quitGroup();
        } else if (view.getId() == R.id.tv_group_name) {
            ModifyGroupNameActivity.startForResult(this, groupId);
        } else if (view.getId() == R.id.rl_report) {
            ChatReportActivity.start(mContext, "H", groupId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so nothing changes. Any other result, whatever the request code,
        // reads a new groupName from data.
        if(resultCode==0)return;
        binding.tvGroupName.setText(data.getStringExtra("groupName"));
    }

    private void quitGroup() {
        // Leaving the group removes the doctor's own id through the same endpoint used for
        // removing members. If the response is not a success, nothing happens and the screen stays
        // open.
        JklApi.getIns().deleteGroupMember(groupId, mUser.doctor_id).subscribe(new ProgressSubscriber<HttpResult>(GroupInfoActivity.this) {
            @Override
            public void onSuccess(HttpResult data) {
                if (data.isSuccess()) {
                    showToast(getString(R.string.expert_chat_group_exited));
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            }
        });
    }
}
