/*
 * Lets the current doctor pick one or more experts from a list grouped by hospital, then opens
 * either a one-to-one chat or a new group chat with them. The list starts from cached expert data
 * and is replaced by the results of keyword searches. Both are shown through ExpertListAdapter in
 * check mode. Ticked experts are kept in checkedExpertMap, keyed by doctor id. The map lasts
 * across searches, so experts found again stay ticked, and it drives the selected-count text, the
 * confirm button and the members sent when a group is created.
 */
package com.fenrivan.followup.view.expert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.entity.CreateGroup;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.view.Callback;
import com.fenrivan.followup.widget.CustomDialog;
import com.fenrivan.followup.widget.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpertListActivity extends LoginDoctorFilterActivity {

    SearchView searchView;
    TextView tvOk;
    TextView tvChecked;
    RelativeLayout rlChecked;
    RecyclerView recyclerView;
    private ExpertListAdapter mAdapter;
    private Map<String, KeyValue> checkedExpertMap;
    private String flag;
    /**
     * Read once when the activity is built. The same id is sent as the requester in searches and
     * as the group owner in createGroup.
     */
    private String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
    private CustomDialog dialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExpertListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(R.layout.activity_expert_list);
        searchView = (SearchView) findViewById(R.id.searchView);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvChecked = (TextView) findViewById(R.id.tv_checked);
        rlChecked = (RelativeLayout) findViewById(R.id.rl_checked);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setTitle(getString(R.string.ask_for_help));

        // Sent unchanged with every search request; nothing in this class sets it to another
        // value.
        flag = "0";

        initRequireAssistance();

        // A height of zero or less means the soft keyboard has closed, so the search field drops
        // focus. The listener is unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0) {
                    //关闭输入法
                    searchView.clearEtFocus();
                }
            }
        });

        searchView.setOnTvSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchExperts(searchView.getKeyword());
            }
        });
    }

    private void initRequireAssistance() {
        // A LinkedHashMap keeps ids in the order they were ticked, so group members are sent in
        // that order. Putting an id that is already present keeps its original place.
        checkedExpertMap = new LinkedHashMap<>();
        // Shows the count text with 0 before anything is ticked.
        setCheckedText();
        tvOk.setOnClickListener(getClickListener());
        rlChecked.setVisibility(View.VISIBLE);

        List<MultiItemEntity> expertList = DataCache.getInstance().getExpertList();
        mAdapter = new ExpertListAdapter(expertList);
        for (int i = 0; i < expertList.size(); i++) {
            mAdapter.expand(i);
        }
        // The adapter sets expert.isChecked before calling back, so onExpertCheckedChanged only
        // has to mirror that flag into the map.
        mAdapter.setOnItemCheckedChangeListener(new Callback<GroupDoctorAndExpert.Friend.Expert>() {
            @Override
            public void onCallback(GroupDoctorAndExpert.Friend.Expert expert) {
                onExpertCheckedChanged(expert);
            }
        });
        // Set before setAdapter so the first bind already shows the checkboxes.
        mAdapter.setCheckMode();
        recyclerView.setAdapter(mAdapter);
    }

    private View.OnClickListener getClickListener() {
        // NoDoubleClickListener filters quick repeated taps, so one confirm does not open two
        // chats or dialogs.
        return new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MobclickAgent.onEvent(ExpertListActivity.this, "expert_help_confirm");
                showSetGroupNameDialog();
            }
        };
    }

    private void showSetGroupNameDialog() {
        List<String> keySet = new ArrayList<>(checkedExpertMap.keySet());
        // Exactly one ticked expert opens a direct chat with that expert and creates no group. Any
        // other count goes to the group-name dialog.
        if (keySet.size() == 1) {
            GroupDoctorAndExpert.Friend.Expert expert = new GroupDoctorAndExpert.Friend.Expert();
            expert.name = checkedExpertMap.get(keySet.get(0)).name;
            expert.doctor_id = checkedExpertMap.get(keySet.get(0)).id;
            ExpertChatActivity.start(this, expert, null, null);
        } else {
            // The dialog is built once and then reused, so a name typed earlier is still in the
            // field when it is shown again.
            if (dialog != null) {
                dialog.show();
                return;
            }
            View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_group, null);
            final EditText etGroupName = (EditText) root.findViewById(R.id.et_group_name);
            root.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupName = etGroupName.getText().toString().trim();
                    // The name is trimmed first, so a name of only spaces is rejected with a toast
                    // and the dialog stays open.
                    if (TextUtils.isEmpty(groupName)) {
                        showToast(getString(R.string.expert_input_chat_groups_name));
                        return;
                    }
                    createGroup(groupName);
                    // The dialog closes right after the request is sent; it does not wait for the
                    // server's reply.
                    dialog.dismiss();
                }
            });
            root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog = new CustomDialog.Builder(mContext)
                    .setContentView(root)
                    .widthPercentage(0.75f)
                    .create();
            dialog.show();
        }
    }

    private void createGroup(String groupName) {
        CreateGroup createGroup = new CreateGroup();
        createGroup.doctorId = doctorId;
        createGroup.groupName = groupName;

        List<CreateGroup.Members> members = new ArrayList<>();
        // Members are the ticked doctor ids. The creating doctor is passed separately in doctorId.
        Set<String> keySet = checkedExpertMap.keySet();
        for (String id : keySet) {
            members.add(new CreateGroup.Members(id));
        }
        createGroup.members = members;

        JklApi.getIns().createGroup(createGroup).subscribe(new ProgressSubscriber<String>(this) {
            @Override
            public void onSuccess(String groupId) {
                GroupDoctorAndExpert.Friend.Expert expert = new GroupDoctorAndExpert.Friend.Expert();
                // The new group id goes in the chat target's doctor_id field, and the group name
                // is used as its display name.
                expert.doctor_id = groupId;
                expert.name = groupName;
                // The count passed adds one for the creating doctor; for example, three ticked
                // experts give "4". finish() then closes the picker.
                ExpertChatActivity.start(mContext, expert, members.size() + 1 + "", null);
                finish();
            }
        });
    }

    /**
     * Unticking removes the id. Removing an id that is not in the map changes nothing, so the
     * count stays right.
     */
    private void onExpertCheckedChanged(GroupDoctorAndExpert.Friend.Expert expert) {
        if (expert.isChecked) {
            checkedExpertMap.put(expert.doctor_id, new KeyValue(expert.doctor_id, expert.name));
        } else {
            checkedExpertMap.remove(expert.doctor_id);
        }
        updateCheckedView();
    }

    private void updateCheckedView() {
        // An empty selection clears the text and disables confirm. Any selection enables confirm
        // and rewrites the count.
        if (checkedExpertMap.size() == 0) {
            tvChecked.setText(null);
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
            setCheckedText();
        }
    }

    private void setCheckedText() {
        // Builds text such as "<selected label> 2 <person label>". Only the " 2 " part is blue,
        // because setForegroundColor styles the span appended just before it.
        SpanUtils.with(tvChecked)
                .append(getString(R.string.expert_selected))
                .append(" " + checkedExpertMap.size() + " ")
                .setForegroundColor(getResources().getColor(R.color.blue))
                .append(getString(R.string.person))
                .create();
    }


    private void searchExperts(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("keyWord", keyword);
        map.put("flag", flag);
        // The progress subscriber is tied to this activity. Only a successful response reaches
        // onSuccess and replaces the list.
        JklApi.getIns().searchExpert(map).subscribe(new ProgressSubscriber<GroupDoctorAndExpert>(this) {
            @Override
            public void onSuccess(GroupDoctorAndExpert data) {
                initAdapterData(data);
            }
        });
    }

    private void initAdapterData(GroupDoctorAndExpert data) {
        List<GroupDoctorAndExpert.Friend> list = data.friendList;
        // This must run before generateData, so that re-found experts already carry isChecked =
        // true when their rows are bound.
        associateCheckedExpertsWithSearchedExperts(list);
        ArrayList<MultiItemEntity> arrayList = generateData(list);
        // The null branch runs only if no adapter exists yet. Normally setNewData swaps the data
        // and keeps the check mode and callback set in initRequireAssistance.
        if (mAdapter == null) {
            mAdapter = new ExpertListAdapter(arrayList);
            recyclerView.setAdapter(mAdapter);
            for (int i = 0; i < arrayList.size(); i++) {
                mAdapter.expand(i);
            }
        } else {
            mAdapter.setNewData(arrayList);
            for (int i = 0; i < arrayList.size(); i++) {
                mAdapter.expand(i);
            }
        }
    }

    private void associateCheckedExpertsWithSearchedExperts(List<GroupDoctorAndExpert.Friend> friendList) {
        for (GroupDoctorAndExpert.Friend friend : friendList) {
            for (GroupDoctorAndExpert.Friend.Expert expertSearched : friend.expertList) {
                // An expert is matched by doctor_id against every ticked key. A match only sets
                // the flag and never clears it.
                for (Map.Entry<String, KeyValue> checkedExpertMapEntry : checkedExpertMap.entrySet()) {
                    if (checkedExpertMapEntry.getKey().equals(expertSearched.doctor_id)) {
                        expertSearched.isChecked = true;
                    }
                }
            }
        }
    }

    /**
     * Each expert is attached as a sub-item of its hospital, so that expand can insert it under
     * the hospital row. Only the hospital entries go into the returned top-level list.
     */
    private ArrayList<MultiItemEntity> generateData(List<GroupDoctorAndExpert.Friend> list) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<GroupDoctorAndExpert.Friend.Expert> l = list.get(i).expertList;
            for (int j = 0; j < l.size(); j++) {
                GroupDoctorAndExpert.Friend.Expert person = l.get(j);
                list.get(i).addSubItem(person);
            }
            res.add(list.get(i));
        }
        return res;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in onCreate.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

}
