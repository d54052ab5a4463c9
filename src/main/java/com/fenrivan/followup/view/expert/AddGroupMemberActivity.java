/*
 * Lets the user pick several experts who are not yet in a group and add them all in one request.
 * loadExperts fetches candidates for the group and keyword. initAdapterData first re-marks experts
 * picked in earlier searches, then nests each Friend's experts under it and fills or refreshes the
 * adapter. Each check change goes to onExpertCheckedChanged, which updates checkedExpertMap (the
 * shared selection state) and then the summary text and the confirm button. Confirming joins the
 * selected ids with commas and sends them through addGroupMember.
 */
package com.fenrivan.followup.view.expert;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.view.Callback;
import com.fenrivan.followup.widget.SearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class AddGroupMemberActivity extends LoginDoctorFilterActivity {

    SearchView searchView;
    TextView tvOk;
    TextView tvChecked;
    RelativeLayout rlChecked;
    RecyclerView recyclerView;

    /**
     * Keyed by doctor_id, so a repeated check replaces the entry instead of duplicating it.
     * LinkedHashMap keeps selection order for the summary text and the submitted id list, and the
     * map outlives each new search.
     */
    private Map<String, KeyValue> checkedExpertMap;
    private String groupId;
    private ExpertListAdapter mAdapter;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, AddGroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setContentView(R.layout.activity_expert_list);

        searchView = (SearchView) findViewById(R.id.searchView);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvChecked = (TextView) findViewById(R.id.tv_checked);
        rlChecked = (RelativeLayout) findViewById(R.id.rl_checked);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // start sets this extra; an Intent built without it leaves groupId null, and that null is
        // passed to both server calls.
        groupId = getIntent().getStringExtra("groupId");
        setTitle(getString(R.string.expert_add_group_member));

        initData();

    }

    private void initData() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0) {
                    searchView.clearEtFocus();
                }
            }
        });
        searchView.setOnTvSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadExperts(searchView.getKeyword());
            }
        });

        // Created before the first load, so the load callback and check changes always find a map;
        // the first list uses an empty keyword.
        checkedExpertMap = new LinkedHashMap<>();
        rlChecked.setVisibility(View.VISIBLE);
        tvOk.setOnClickListener(getClickListener());
        loadExperts("");
    }

    private View.OnClickListener getClickListener() {
        return new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String doctorIds = getDoctorIds();
                addGroupMember(doctorIds);
            }
        };

    }

    private String getDoctorIds() {
        StringBuilder builder = new StringBuilder();
        for (String key : checkedExpertMap.keySet()) {
            builder.append(",").append(key);
        }
        // Each id gets a leading comma, then the first comma is removed: keys a and b give ",a,b"
        // and then "a,b". An empty map yields an empty string.
        return builder.toString().replaceFirst(",", "");
    }

    /**
     * On success the activity closes; otherwise the server's message is shown. The error action
     * shows the failure and keeps RxJava 1 from raising OnErrorNotImplementedException.
     */
    private void addGroupMember(String doctorIds) {
        // With nothing checked, doctorIds would be empty, but once the selection is emptied,
        // updateCheckedView disables tvOk.
        JklApi.getIns().addGroupMember(groupId, doctorIds).subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    showToast(getString(R.string.expert_add_success));
                    finish();
                } else {
                    showToast(httpResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                String msg = throwable.getMessage();
                showToast(msg != null ? msg : throwable.toString());
            }
        });
    }

    private void onExpertCheckedChanged(GroupDoctorAndExpert.Friend.Expert expert) {
        // isChecked is read at the moment the callback fires; putting an id that is already
        // present keeps its original position in the LinkedHashMap.
        if (expert.isChecked) {
            checkedExpertMap.put(expert.doctor_id, new KeyValue(expert.doctor_id, expert.name));
        } else {
            checkedExpertMap.remove(expert.doctor_id);
        }
        updateCheckedView();
    }

    private void updateCheckedView() {
        // An empty selection clears the summary, restores the plain label and disables confirming.
        if (checkedExpertMap.size() == 0) {
            tvChecked.setText(null);
            tvOk.setText(R.string.determine);
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
            StringBuilder builder = new StringBuilder(getString(R.string.expert_selected));
            for (KeyValue keyValue : checkedExpertMap.values()) {
                // Each name is preceded by 、, and replaceFirst then strips the first 、 in the
                // whole text. That is the one after the prefix as long as expert_selected contains
                // none, so names A and B give the prefix followed by "A、B".
                builder.append("、").append(keyValue.name);
            }
            tvChecked.setText(builder.toString().replaceFirst("、", ""));
            // The label is the confirm text, the count and the end text, so two selections put 2
            // between them.
            tvOk.setText(getString(R.string.expert_add_group_member_confirm) + checkedExpertMap.size() + getString(R.string.expert_add_group_member_confirm_end));
        }
    }

    private void loadExperts(String keyWord) {
        JklApi.getIns().findNoGroupMembers(groupId, keyWord).subscribe(new ProgressSubscriber<List<GroupDoctorAndExpert.Friend>>(this) {
            @Override
            public void onSuccess(List<GroupDoctorAndExpert.Friend> list) {
                initAdapterData(list);
            }
        });
    }

    private void initAdapterData(List<GroupDoctorAndExpert.Friend> list) {
        // Runs before the adapter gets the list, so ticks from earlier searches show on experts
        // that appear again in new results.
        associateCheckedExpertsWithSearchedExperts(list);
        ArrayList<MultiItemEntity> multiItemEntities = generateData(list);
        // The adapter and its check listener are created only on the first result; later searches
        // replace its data through setNewData.
        if (mAdapter == null) {
            mAdapter = new ExpertListAdapter(multiItemEntities);
            mAdapter.setOnItemCheckedChangeListener(new Callback<GroupDoctorAndExpert.Friend.Expert>() {
                @Override
                public void onCallback(GroupDoctorAndExpert.Friend.Expert expert) {
                    LogUtils.e("oncheckedchange");
                    onExpertCheckedChanged(expert);
                }
            });
            mAdapter.setCheckMode();
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(multiItemEntities);
        }
        // expand is called for each index from 0 to one less than the number of Friend items.
        for (int i = 0; i < multiItemEntities.size(); i++) {
            mAdapter.expand(i);
        }
    }

    private void associateCheckedExpertsWithSearchedExperts(List<GroupDoctorAndExpert.Friend> list) {
        Iterator<GroupDoctorAndExpert.Friend> iterator = list.iterator();
        while (iterator.hasNext()) {
            GroupDoctorAndExpert.Friend friend = iterator.next();
            Iterator<GroupDoctorAndExpert.Friend.Expert> iterator2 = friend.expertList.iterator();
            while (iterator2.hasNext()) {
                GroupDoctorAndExpert.Friend.Expert expert = iterator2.next();
                // Only ever sets isChecked to true; experts not in the map keep their existing
                // value.
                for (Map.Entry<String, KeyValue> entry : checkedExpertMap.entrySet()) {
                    if (entry.getKey().equals(expert.doctor_id)) {
                        expert.isChecked = true;
                    }
                }
            }
        }
    }

    private ArrayList<MultiItemEntity> generateData(List<GroupDoctorAndExpert.Friend> friends) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            List<GroupDoctorAndExpert.Friend.Expert> experts = friends.get(i).expertList;
            for (int j = 0; j < experts.size(); j++) {
                GroupDoctorAndExpert.Friend.Expert expert = experts.get(j);
                // Each expert becomes a sub item of its Friend, and only the Friend is a top-level
                // entry, so the experts appear by expanding it.
                friends.get(i).addSubItem(expert);
            }
            res.add(friends.get(i));
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in initData.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }
}
