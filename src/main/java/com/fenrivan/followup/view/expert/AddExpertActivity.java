/*
 * Shows a paged, searchable list of experts the current doctor can add, and adds one after the
 * user confirms. findExperts sends the keyword, the page number and a page size of 20 to the
 * server, then passes the returned doctorList and total to the base list's setAdapterData. A
 * search click resets the page to 1 before fetching; onLoadMore reuses the current keyword and
 * page. Tapping a row's add icon opens a confirmation dialog. On a successful server call,
 * addExpert flags that expert as added, so the next bind hides its add icon.
 */
package com.fenrivan.followup.view.expert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.ExpertToAdd;
import com.fenrivan.followup.entity.GroupDoctorAndExpert.Friend.Expert;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.dialog.DialogFactory;
import com.fenrivan.followup.widget.SearchView;
import com.fenrivan.library.base.BaseListActivity;
import com.fenrivan.library.common.ExtensionKt;
import com.fenrivan.library.common.ImageLoader;
import com.fenrivan.library.widget.RecyclerViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AddExpertActivity extends BaseListActivity<Expert> {

    SearchView searchView;
    RecyclerView recyclerView;

    /**
     * Read once when the activity is constructed, so the application must already hold a current
     * doctor; if it holds none, construction throws before onCreate runs.
     */
    private String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
    private List<String> AddedExpertList;


    public static void start(Context context) {
        context.startActivity(new Intent(context, AddExpertActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window settings are applied before super.onCreate, while the view lookups and the
        // divider come after it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ExtensionKt.setWhiteBackground(this);
        super.onCreate(savedInstanceState);
        // A divider of 1 in color 0xFFD8D8D8, with two 20 dp values converted to pixels for the
        // screen's density.
        getMRecyclerView().addItemDecoration(new RecyclerViewDivider(LinearLayout.HORIZONTAL, 1, 0xFFD8D8D8,
                DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20)));//分割线设置
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);

        // Starts empty on each creation; addExpert appends the id of each expert it adds.
        AddedExpertList = new ArrayList<>();
        // The first load uses the keyword the search view holds at creation and the base class's
        // current page number.
        findExperts(searchView.getKeyword());
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of zero or less means the soft keyboard closed, so the search field
                // drops focus; onDestroy removes this listener.
                if (height <= 0) {
                    searchView.clearEtFocus();
                }
            }
        });
        searchView.setOnTvSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(AddExpertActivity.this, "expert_add_search");
                // A new search starts over at page 1, so findExperts takes the ProgressSubscriber
                // branch.
                setMPageNo(1);
                findExperts(searchView.getKeyword());
            }
        });
    }


    private void onIvAddClicked(final Expert expert) {

        // The message is the start text, the expert's name and the end text joined by single
        // spaces; the listener dismisses the dialog before calling addExpert.
        DialogFactory.createAlertDialog(this,
                getString(R.string.expert_add_dialog_content_start) +
                        " " + expert.name + " " +
                        getString(R.string.expert_add_dialog_content_end),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addExpert(expert);

                    }
                });
    }

    private void addExpert(final Expert expert) {
        JklApi.getIns().addOrDeleteFriend(doctorId, expert.doctor_id, "1")
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult t) {
                        // Only a successful result changes state; a non-success result is ignored
                        // here without a message. Setting isAdded and refreshing the adapter makes
                        // inflateItemView hide this row's add icon.
                        if (t.isSuccess()) {
                            ToastUtils.showToast(mContext, getString(R.string.expert_add_success), Toast.LENGTH_SHORT);
                            AddedExpertList.add(expert.doctor_id);
                            expert.isAdded = true;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    private void findExperts(String keyWord) {
        // A raw HashMap holds both String and Integer values; pageSize is fixed at 20 per request.
        HashMap map = new HashMap();
        map.put("doctorId", doctorId);
        map.put("keyWord", keyWord);
        map.put("pageNo", getMPageNo());
        map.put("pageSize", 20);
        Observable<ExpertToAdd> observable = JklApi.getIns().findExpert(map);
        // Page 1 goes through a ProgressSubscriber bound to this activity. Later pages use plain
        // actions whose empty error action drops failures without a message, which also keeps
        // RxJava 1 from raising OnErrorNotImplementedException.
        if (getMPageNo() == 1) {
            observable.subscribe(new ProgressSubscriber<ExpertToAdd>(this) {
                @Override
                public void onSuccess(ExpertToAdd t) {
                    setAdapterData(t.doctorList, t.total);
                }
            });
        } else {
            observable.subscribe(new Action1<ExpertToAdd>() {
                                     @Override
                                     public void call(ExpertToAdd expertToAdd) {
                                         setAdapterData(expertToAdd.doctorList, expertToAdd.total);
                                     }
                                 }, new Action1<Throwable>() {
                                     @Override
                                     public void call(Throwable throwable) {
                                     }
                                 }
            );
        }
    }

    @Override
    protected void onLoadMore() {
        findExperts(searchView.getKeyword());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

    @Override
    protected void inflateItemView(BaseViewHolder helper, final Expert item) {
        // iv_add is visible only while isAdded is false, so rows already added show no add button.
        helper
                .setText(R.id.tv_doctor_name, item.name)
                .setText(R.id.tv_hospital_name, item.hos_name)
                .setText(R.id.tv_doctor_title, item.title_name)
                .setText(R.id.tv_doctor_department, item.daily_name)
                .setText(R.id.tv_good_at, item.good_disease)
                .setVisible(R.id.iv_add, !item.isAdded);
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_doctor_avatar), item.doctor_head_url, R.drawable.icon_head);
        // The listener is set again on each bind and captures this row's item, so a recycled view
        // always confirms the expert it currently shows.
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(AddExpertActivity.this, "expert_add_add");
                onIvAddClicked(item);
            }
        });
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_add_expert;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_expert;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
