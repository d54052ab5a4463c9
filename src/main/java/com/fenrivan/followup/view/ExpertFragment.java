/*
 * Lists the current doctor's consultation experts in an expandable RecyclerView, with friend
 * entries as groups and their experts as children. Data arrives from loadExpertList or
 * searchExperts. Both feed initAdapterData, which rebuilds the hierarchy and replaces the adapter
 * contents. A reload happens when the fragment becomes visible, when an Integer 1 is posted on
 * RxBus, and after a successful deletion. initData must run in onCreateView before any load,
 * because loading needs doctorId and mAdapter. onDestroyView releases the keyboard listener and
 * the RxBus subscription that initData registered.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.expert.AddExpertActivity;
import com.fenrivan.followup.view.expert.ExpertExpandableAdapter;
import com.fenrivan.followup.view.expert.ExpertInfoActivity;
import com.fenrivan.followup.view.expert.ExpertListActivity;
import com.fenrivan.followup.widget.CustomDialog;
import com.fenrivan.followup.widget.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 会诊专家
 */

public class ExpertFragment extends Fragment {
    ImageView ivAdd;
    SearchView searchView;
    RecyclerView recyclerView;

    private ExpertExpandableAdapter mAdapter;

    /**
     * Created in initData and released in onDestroyView.
     */
    private Subscription subscription;
    /**
     * Read once in initData; used as the doctorId parameter by both loading and searching.
     */
    private String doctorId;
    private Activity mContext;

    private CustomDialog dialog;
    /**
     * The groups from the last successful load or search; the assistance menu entry depends on it
     * and refuses while it is null or empty.
     */
    private ArrayList<MultiItemEntity> expertList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_expert, container, false);
        ivAdd = view.findViewById(R.id.iv_add);
        searchView = view.findViewById(R.id.searchView);
        recyclerView = view.findViewById(R.id.recyclerView);

        initData();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadExpertList();
        }
    }

    private void initData() {
        doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;

        // Every Integer posted on the bus arrives here, but only the value 1 triggers a reload;
        // other values are ignored.
        subscription = RxBus.getDefault()
                .toObservable(Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 1) {
                            loadExpertList();
                        }
                    }
                });


        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuDialog();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data; content arrives later through setNewData in
        // initAdapterData.
        mAdapter = new ExpertExpandableAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertInfoActivity.start(mContext, getExpertFromPosition(position));
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only expert child rows can be deleted; returning false for group rows leaves the
                // long press unconsumed.
                if (!(mAdapter.getData().get(position) instanceof GroupDoctorAndExpert.Friend.Expert)) {
                    return false;
                }
                showDeleteDialog(position);
                return true;
            }
        });

        recyclerView.setAdapter(mAdapter);

        KeyboardUtils.registerSoftInputChangedListener(mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of zero or less means the keyboard is hidden, so focus is taken off the
                // search field.
                if (height <= 0) {
                    searchView.clearEtFocus();
                }


            }
        });

        searchView.setOnTvSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records an analytics event, then searches with the keyword currently typed.
                MobclickAgent.onEvent(mContext, "expert_home_search");
                searchExperts(searchView.getKeyword());
            }
        });
    }

    private void showDeleteDialog(int position) {
        final GroupDoctorAndExpert.Friend.Expert expert = getExpertFromPosition(position);
        // The message is built as start text, then the expert's name, then end text.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.tips)
                .setMessage(getString(R.string.expert_delete_tip_content_start) + expert.name + getString(R.string.expert_delete_tip_content_end))
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteExpert(expert);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private GroupDoctorAndExpert.Friend.Expert getExpertFromPosition(int position) {
        return (GroupDoctorAndExpert.Friend.Expert) mAdapter.getData().get(position);
    }

    private void deleteExpert(final GroupDoctorAndExpert.Friend.Expert expert) {
        // Sends the current doctor id, the expert's doctor id and "0" to addOrDeleteFriend. Only a
        // successful result shows the toast and reloads the list.
        JklApi.getIns()
                .addOrDeleteFriend(MyApplication.getInstance().getCurrDoctorICare().doctor_id, expert.doctor_id, "0")
                .subscribe(new ProgressSubscriber<HttpResult>(mContext) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            ToastUtils.showToast(mContext, getString(R.string.toast_deleted) + expert.name, Toast.LENGTH_SHORT);
                            loadExpertList();
                        }
                    }
                });

    }


    private void searchExperts(String key) {
        // The search results replace the list through the same path as a normal load, so a reload
        // (for example, on becoming visible) brings back the full list.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("keyWord", key);
        params.put("flag", "0");
        JklApi.getIns()
                .searchExpert(params)
                .subscribe(new ProgressSubscriber<GroupDoctorAndExpert>(mContext) {
                    @Override
                    public void onSuccess(GroupDoctorAndExpert response) {
                        initAdapterData(response);
                    }
                });
    }

    private void showMenuDialog() {
        // The menu dialog is built only once; later taps reuse the same instance and its
        // listeners.
        if (dialog != null) {
            dialog.show();
            return;
        }

        View menuView = LayoutInflater.from(mContext).inflate(R.layout.dialog_expert_menu, null);
        menuView.findViewById(R.id.tv_require_assistance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "expert_home_help");

                // expertList holds groups, so this needs at least one loaded group. The list is
                // handed over through DataCache before the next activity starts.
                if (expertList == null || expertList.isEmpty()) {
                    ToastUtils.showToast(mContext, getString(R.string.toast_no_assist_expert), Toast.LENGTH_SHORT);
                } else {
                    DataCache.getInstance().setExpertList(expertList);
                    ExpertListActivity.start(mContext);
                    dialog.dismiss();
                }
            }
        });

        menuView.findViewById(R.id.tv_add_expert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "expert_home_add");
                AddExpertActivity.start(mContext);
                dialog.dismiss();
            }
        });

        // The menu is anchored to the top-end corner, with xdp 5 and ydp 33 passed as placement
        // values.
        dialog = new CustomDialog.Builder(mContext)
                .setContentView(menuView)
                .gravity(Gravity.END | Gravity.TOP)
                .xdp(5)
                .ydp(33)
                .create();
        dialog.show();
    }

    private void loadExpertList() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // The team id is read fresh on each load, unlike doctorId, which is cached.
        params.put("teamId", MyApplication.getInstance().getCurrentTeamId());
        JklApi.getIns()
                .getExperts(params)
                .subscribe(new ProgressSubscriber<GroupDoctorAndExpert>(mContext) {
                    @Override
                    public void onSuccess(GroupDoctorAndExpert response) {
                        initAdapterData(response);
                    }
                });
    }

    private void initAdapterData(GroupDoctorAndExpert response) {
        // Stored in the field so the assistance menu can pass the same groups on.
        expertList = generateData(response.friendList);

        // The empty view is set before the data, so a response with no groups shows the no-expert
        // layout.
        mAdapter.setEmptyView(R.layout.view_no_expert, recyclerView);
        mAdapter.setNewData(expertList);
        // Calls expand for each index below the group count so children appear without a tap.
        for (int i = 0; i < expertList.size(); i++) {
            mAdapter.expand(i);
        }
    }


    /**
     * Attaches each friend's experts to that friend as sub-items, then collects the friends as
     * top-level entries. For example, friends holding 2 and 0 experts produce a list of 2 groups,
     * the first carrying 2 children. The response objects are modified in place, so each response
     * should pass through here once.
     */
    private ArrayList<MultiItemEntity> generateData(List<GroupDoctorAndExpert.Friend> friendList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < friendList.size(); i++) {
            // This local variable shadows the expertList field within the loop.
            List<GroupDoctorAndExpert.Friend.Expert> expertList = friendList.get(i).expertList;
            for (int j = 0; j < expertList.size(); j++) {
                GroupDoctorAndExpert.Friend.Expert expert = expertList.get(j);
                friendList.get(i).addSubItem(expert);
            }

            res.add(friendList.get(i));
        }
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and unsubscribes so keyboard and bus callbacks no longer reach this
        // destroyed view.
        KeyboardUtils.unregisterSoftInputChangedListener(mContext);
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
