/*
 * Shows a paged, searchable list of patient records for the current doctor and team, plus controls
 * to add a record, send messages, pick a topic, filter by patient type, and run simple or advanced
 * searches. Every load goes through loadDossierList. It builds a request from the current UI state
 * into the shared params map under a lock, runs the blocking DossierService call on a worker
 * thread, and posts the result back through ctx.runOnUiThread. If the application-wide
 * showUserTypeOrNot flag is still empty, getUserType fetches it first and then starts the load.
 * Paging state lives in mPageNo and currentPageSize. Each successful response advances mPageNo,
 * and page 1 replaces the list instead of appending to it.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.api.ProgressTransformer;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.FollowUpException;
import com.fenrivan.followup.databinding.ListRowsFollowupBinding;
import com.fenrivan.followup.entity.DossierFilterParams;
import com.fenrivan.followup.entity.DossierList4Json;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogFactory;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.dialog.DossierFilterDialogView;
import com.fenrivan.followup.view.dossier.AddDossierActivity;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.network.NetworkExtKt;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;
import rx.functions.Action1;

/**
 * @describe: 病历首页
 */
public class PageFragment2 extends Fragment {
    /**
     * Created in onCreateView. It is null before then, which is why setAddDossierBtnVisibility
     * checks it.
     */
    private ListRowsFollowupBinding binding;
    /**
     * 应用实例
     */
    public MyApplication mApp;
    /**
     * 病历数据
     */
    public List<DossierList4Json.DossierInfo> mListData = new ArrayList<>();
    /**
     * 病历适配器
     */
    public DossierListAdapter mAdapter;
    /**
     * 话题筛选ID
     */
    private String mTitleId = "1";
    /**
     * 搜索关键字
     */
    public String searchText = "";
    /**
     * 当前页面
     */
    public int mPageNo = 1;
    /**
     * 分页显示的条数
     */
    public int defaultPageSize = 20;
    /**
     * 刷新病历数据的 Handler
     */
    public static Handler mHandler;
    /**
     * Captured in onAttach. The worker thread in loadDossierList uses it to post work back to the
     * main thread, and it is also used for dialogs and analytics events.
     */
    private Activity ctx;

    /**
     * 当前保存的团队ID
     */
    private String mAppCurrentTeamId = "";

    /**
     * 实际查询条数
     */
    private int currentPageSize;

    /**
     * Stores the host activity and sets the window to pan rather than resize when the soft
     * keyboard opens.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.ctx = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before initListener and before any load. It sets mApp, which
        // setUserVisibleHint checks, and it sets the adapter that results are written into.
        binding = ListRowsFollowupBinding.inflate(inflater, container, false);
        initView();
        initListener();
        // Any Integer 0 posted on the RxBus reloads from page 1. The subscription is released in
        // onDestroyView.
        subscription = RxBus.getDefault().toObservable(Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 0) {
                    mPageNo = 1;
                    getUserTypeOrDossierList();
                }
            }
        });
        // Static, so other code can post a message with what == 1 to force a reload from page 1. A
        // new handler is created each time the view is created, and it is cleared and nulled in
        // onDestroyView.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mPageNo = 1;
                    getUserTypeOrDossierList();
                }
            }
        };
        setSwipeRefreshLayout();
        return binding.getRoot();
    }

    /**
     * Fetches the showUserTypeOrNot flag with the same parameters as a list request, then triggers
     * the first list load.
     */
    private void getUserType() {
        HashMap<String, Object> requestParams;
        // getPostParams rewrites the shared params field, which the loadDossierList worker thread
        // also does. The lock plus the copy gives this request its own snapshot.
        synchronized (this) {
            getPostParams(false);
            requestParams = new HashMap<>(params);
        }
        ApiManager.getDossierType(new BizContent(requestParams, null, null, BizContentKt.buildHeaders())).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> stringStringMap) throws Exception {
                // Storing the flag on MyApplication makes shouldInvokeGetUserType false, so later
                // reloads skip this request and go straight to the list.
                showUserTypeOrNot = stringStringMap.get("showUserTypeOrNot");
                MyApplication.getInstance().showUserTypeOrNot = showUserTypeOrNot;
                // When the patient-type tabs are in use, the in-hospital tab is pre-selected, so
                // buildRequestParams sends userType "1" on this first load.
                if ("1".equals(showUserTypeOrNot)) {
                    binding.rbInHos.setChecked(true);
                }
                queryFlag = "1";
                // loadMore is true here, so the page size stays at defaultPageSize no matter how
                // many rows are already shown.
                loadDossierList(true, false);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) {
                // On failure no list load happens. Only the progress dialog and the refresh
                // spinner are cleared.
                DialogUtil.dismissProgress();
                e.printStackTrace();
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * True while the application-wide flag is still empty. In that case getUserType has to run
     * before the list can be requested.
     */
    private boolean shouldInvokeGetUserType() {
        return MyApplication.getInstance().showUserTypeOrNot.isEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mApp is only set in initView, so this skips reloads requested before the view has been
        // created.
        if (isVisibleToUser && mApp != null) {
            mPageNo = 1;
            searchText = "";
            DialogUtil.showProgress(ctx);
            getUserTypeOrDossierList();
        }
    }

    private void setSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.common_blue);
        // Pull-to-refresh always starts again from page 1. loadDossierList then widens the page
        // size so every row already loaded is fetched again.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefreshLayout.setRefreshing(true);
                mPageNo = 1;
                getUserTypeOrDossierList();
            }
        });
    }

    /**
     * Single entry point for full reloads. It fetches the user-type flag first if it is unknown,
     * otherwise it loads the list directly.
     */
    private void getUserTypeOrDossierList() {
        if (shouldInvokeGetUserType()) {
            getUserType();
        } else {
            loadDossierList(false, false);
        }
    }

    /**
     * 初始化控制
     */
    public void initView() {
        mApp = (MyApplication) ctx.getApplication();
        // With no team selected, the team falls back to "0". LocalCache is then given the same
        // team and all three delete permissions.
        if (null == mApp.getCurrentTeamId()) {
            mApp.setCurrentTeamId("0");
            LocalCache.Companion.getInstance().setTeamId("0");
            LocalCache.Companion.getInstance().setCanDeleteDossier(true);
            LocalCache.Companion.getInstance().setCanDelHealing(true);
            LocalCache.Companion.getInstance().setCanDeletePlan(true);
        }
        mAppCurrentTeamId = mApp.getCurrentTeamId();

        // The adapter holds mListData itself, so every later change to that list must be followed
        // by notifyDataSetChanged.
        mAdapter = new DossierListAdapter(ctx, mListData, mApp.getCurrDoctorICare().doctor_id);
        binding.lvData.setAdapter(mAdapter);
        binding.lvData.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests page mPageNo, which the previous successful load already advanced to
                // the next page.
                loadDossierList(true, false);
            }
        });

        binding.tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MobclickAgent.onEvent(ctx, "main_search");
                DialogUtil.showProgress(ctx);
                // A search resets to page 1 and switches back to simple query mode. isSearchButton
                // true enables the date-range checks in buildRequestParams.
                mPageNo = 1;
                queryFlag = "1";
                loadDossierList(false, true);
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action behaves like tapping the search button. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.tvSearch.performClick();
                }
                return false;
            }
        });
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus the icon and hint are removed and the search box shrinks to make room
                // for the search button.
                if (b) {
                    binding.etSearch.setCompoundDrawables(null, null, null, null);
                    binding.etSearch.setHint(null);
                    animateSearchButton(true);
                } else {
                    // The box is restored only when it is left empty. The hint follows searchFlag,
                    // and gender or date flags match none of these branches, so the hint is left
                    // as it was.
                    if (binding.etSearch.getText().toString().trim().length() == 0) {
                        if (searchFlag.equals("all")) {
                            binding.etSearch.setHint(getString(R.string.hint_search_dossier));
                        }
                        if (searchFlag.equals("supervisor")) {
                            binding.etSearch.setHint(getString(R.string.dossier_hint_doctor));
                        }
                        if (searchFlag.equals("chargeNurse")) {
                            binding.etSearch.setHint(getString(R.string.dossier_hint_nurse));
                        }
                        if (searchFlag.equals("bedNo")) {
                            binding.etSearch.setHint(getString(R.string.bed_no));
                        }
                        binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_search), null, null, null);
                        animateSearchButton(false);
                    }
                }
            }
        });
        // When the keyboard closes (height 0), focus is cleared, which runs the blur branch above
        // and can shrink the button back.
        KeyboardUtils.registerSoftInputChangedListener(ctx, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    binding.etSearch.clearFocus();
                }
            }
        });

    }

    /**
     * True while llSearch is shrunk to show the search button. It keeps repeated show or hide
     * calls from changing the width twice.
     */
    private boolean isShowing;

    /**
     * Animates llSearch's width by 40dp over 200 ms. For example, a 300px bar at density 3 shrinks
     * to 180px on show and grows back to 300px on hide. Calls that match the current state return
     * without animating.
     */
    private void animateSearchButton(boolean isShow) {
        int originalSize = binding.llSearch.getWidth();
        int newSize;
        if (isShow && !isShowing) {
            newSize = binding.llSearch.getWidth() - DensityUtils.dp2px(binding.etSearch.getContext(), 40f);
            isShowing = true;
        } else if (!isShow && isShowing) {
            newSize = binding.llSearch.getWidth() + DensityUtils.dp2px(binding.etSearch.getContext(), 40f);
            isShowing = false;
        } else {
            return;
        }

        ViewAnimator.animate(binding.llSearch)
                .duration(200)
                .width(originalSize, newSize)
                .start();
    }

    /**
     * Toggles the add-record panel. If it is hidden, it slides in from the top with a fading-in
     * shadow. Otherwise it slides out, and both views are set to GONE only when the animation
     * ends.
     */
    private void showAddMedicalRecordDialog() {
        if (binding.llAddMedicalRecord.getRoot().getVisibility() == View.GONE) {
            MobclickAgent.onEvent(ctx, "add_dossier");
            binding.llAddMedicalRecord.getRoot().setVisibility(View.VISIBLE);
            Animation animationIn = AnimationUtils.loadAnimation(ctx, R.anim.anim_slide_in_from_top);
            binding.llAddMedicalRecord.getRoot().startAnimation(animationIn);
            animatedShadowView(true);
            // Tapping the shadow runs the toggle again, which closes the panel.
            binding.flAddMedicalRecord.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showAddMedicalRecordDialog();
                }
            });

        } else {
            Animation animationOut = AnimationUtils.loadAnimation(ctx, R.anim.anim_slide_out_to_top);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The shadow fades out at the same moment the panel starts sliding away.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(200);
                    binding.flAddMedicalRecord.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.flAddMedicalRecord.setVisibility(View.GONE);
                    binding.llAddMedicalRecord.getRoot().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.llAddMedicalRecord.getRoot().startAnimation(animationOut);
        }
    }

    /**
     * Shows the shadow overlay and fades it in when out is true. Otherwise it hides the overlay
     * and fades it out, each over 200 ms.
     */
    private void animatedShadowView(boolean out) {
        AlphaAnimation alphaAnimation;
        if (out) {
            binding.flAddMedicalRecord.setVisibility(View.VISIBLE);
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
        } else {
            binding.flAddMedicalRecord.setVisibility(View.GONE);
            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
        }
        binding.flAddMedicalRecord.startAnimation(alphaAnimation);
    }

    /**
     * 加载病历数据
     *
     * @param loadMore       是否为加载更多
     * @param isSearchButton 是否为搜索按钮
     */
    private void loadDossierList(final boolean loadMore, final boolean isSearchButton) {
        // Dismissing first keeps a second progress dialog from stacking on top of one a caller
        // already showed.
        DialogUtil.dismissProgress();
        DialogUtil.showProgress(getActivity());
        // A full reload asks for enough rows to cover everything already shown, rounded up to
        // whole pages. With 45 rows and pages of 20, the size is (45 / 20 + 1) * 20 = 60. With 40
        // rows it stays at 40.
        currentPageSize = defaultPageSize;
        if (!loadMore && !mListData.isEmpty()) {
            if (mListData.size() % defaultPageSize == 0) {
                currentPageSize = mListData.size() / defaultPageSize * defaultPageSize;
            } else {
                currentPageSize = (mListData.size() / defaultPageSize + 1) * defaultPageSize;
            }

        }
        // The service call blocks, so it runs on a plain thread. All view changes are posted back
        // to the main thread through ctx.
        new Thread() {
            // Kept on the thread object so the UI runnables and the error branch can read it after
            // run has set it.
            DossierList4Json r4j = null;

            @Override
            public void run() {
                try {
                    HashMap<String, Object> requestParams;
                    // Builds and copies the request under the same lock as getUserType, because
                    // both write the shared params field.
                    synchronized (PageFragment2.this) {
                        getPostParams(isSearchButton);
                        requestParams = new HashMap<>(params);
                    }
                    r4j = DossierService.getInstance().dossierList(requestParams);
                    ctx.runOnUiThread(new Runnable() {
                        public void run() {
                            // Page 1 replaces the list. Any later page is appended to the rows
                            // already shown.
                            if (mPageNo == 1) {
                                mListData.clear();
                            }
                            // The list has already been cleared for page 1 at this point, but
                            // nothing else is touched if the refresh layout is gone.
                            if (binding.swipeRefreshLayout == null) {
                                return;
                            }
                            if (binding.swipeRefreshLayout.isRefreshing()) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                            }
                            DialogUtil.dismissProgress();
                            // A successful response also updates the patient-type flag and tabs,
                            // which can show or hide the tab bar between loads.
                            if (r4j.success && r4j.data != null) {
                                showUserTypeOrNot = r4j.data.showUserTypeOrNot;
                                if ("1".equals(r4j.data.showUserTypeOrNot)) {
                                    binding.llUserType.setVisibility(View.VISIBLE);
                                    updateUserTypeUI(r4j.data.userTypeData);
                                } else {
                                    binding.llUserType.setVisibility(View.GONE);
                                }
                                // A missing page is treated as empty, so addAll and the row count
                                // stay valid.
                                if (r4j.data.pageData == null) {
                                    r4j.data.pageData = new ArrayList<>();
                                }
                                mListData.addAll(r4j.data.pageData);
                                // Passes the server total and the number of rows now loaded, so
                                // the list view can tell whether more pages remain.
                                binding.lvData.onLoadMoreComplete(r4j.data.totals, mListData.size());
                                mAdapter.notifyDataSetChanged();
                                binding.lvData.setEmptyView(binding.tvMsg);
                                // Tapping the empty-list message acts like the add-record button,
                                // but only while that button is visible.
                                binding.lvData.getEmptyView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (binding.tvAddMedicalRecord.getVisibility() == View.VISIBLE) {
                                            // 模拟点击
                                            binding.tvAddMedicalRecord.performClick();
                                        }
                                    }
                                });
                                // After a widened reload, mPageNo is set to the number of pages
                                // actually fetched before it is incremented. With a size of 60 it
                                // becomes 3 and then 4, so the next load-more asks for page 4 of
                                // 20.
                                if (currentPageSize != defaultPageSize) {
                                    mPageNo = (currentPageSize / defaultPageSize);
                                }
                                mPageNo++;
                            } else {
                                // A failed response shows the server message and empties the list.
                                DialogUtil.showToasMsg(ctx, r4j.msg);
                                mListData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (final Exception e) {
                    // FollowUpException comes from the date checks in buildRequestParams. Its
                    // message is shown as a long toast and the request is never sent.
                    if (e instanceof FollowUpException) {
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.dismissProgress();
                                ToastUtils.showToast(ctx, e.getMessage(), Toast.LENGTH_LONG);
                            }
                        });
                    } else {
                        e.printStackTrace();
                        // Any other failure is turned into an unsuccessful result whose message is
                        // the generic error text followed by the exception message.
                        r4j = new DossierList4Json(false, getString(R.string.error_desc) + e.getMessage());
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.dismissProgress();
                                if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                                DialogUtil.showToasMsg(ctx, r4j.msg);
                            }
                        });
                    }

                }
            }
        }.start();
    }

    /**
     * Reused between requests and rebuilt by getPostParams. It is only written under the
     * fragment's lock, and callers send a copy.
     */
    private HashMap<String, Object> params;
    /**
     * Set once a date-range search passes validation. Later reloads keep sending the chosen dates
     * instead of an empty keyword.
     */
    private boolean hasSearchCriteria;

    /**
     * Reads the keyword from the search box, resets the topic to "1" when the current team has
     * changed, and rebuilds params from scratch.
     */
    private void getPostParams(boolean isSearchButton) {
        searchText = binding.etSearch.getText().toString().trim();
        if (!mAppCurrentTeamId.equals(mApp.getCurrentTeamId())) {
            mTitleId = "1";
            mAppCurrentTeamId = mApp.getCurrentTeamId();
        }
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        buildRequestParams(isSearchButton);
    }

    /**
     * 构建病历列表请求参数
     */
    public void buildRequestParams(boolean isSearchButton) {
        // The patient-type tab maps to userType "0" (all), "1" (in hospital), "2" (out of
        // hospital) or "3" (quit). Later checks win if more than one tab is checked.
        if ("1".equals(showUserTypeOrNot)) {
            boolean all = binding.rbAll.isChecked();
            String userType = "0";
            if (binding.rbInHos.isChecked()) {
                userType = "1";
            }
            if (binding.rbOutHos.isChecked()) {
                userType = "2";
            }
            if (binding.rbQuitHos.isChecked()) {
                userType = "3";
            }
            params.put("userType", userType);
            params.put("showUserTypeOrNot", showUserTypeOrNot);
        }
        params.put("queryFlag", queryFlag);
        // Advanced mode sends the filter dialog's parameters. Simple mode sends searchFlag and
        // builds the keyword from it.
        if (queryFlag.equals("0")) {
            // 高级查询
            params.put("queryParamsMap", dossierFilterParams);
        } else {
            params.remove("queryParamsMap");
            params.put("searchFlag", searchFlag);
            // For date flags the keyword becomes "start,end" from the two date fields, replacing
            // any text typed in the search box.
            boolean b = searchFlag.contains("Date");
            if (b) {

                String start = binding.tvStartDate.getText().toString();
                String end = binding.tvEndDate.getText().toString();
                if (isSearchButton) {
                    // Both dates are required only when the search button was used. The thrown
                    // exception is reported as a toast by loadDossierList.
                    if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                        throw new FollowUpException(getString(R.string.dossier_toast_date_empty));
                    }
                    // The dates are compared as strings, which orders yyyy-MM-dd values correctly.
                    // A start later than the end is rejected.
                    if (start.compareTo(end) > 0) {
                        throw new FollowUpException(getString(R.string.dossier_toast_date_size));
                    }
                    hasSearchCriteria = true;
                    searchText = start + "," + end;
                } else {
                    if (hasSearchCriteria) {
                        searchText = start + "," + end;
                    } else {
                        searchText = "";
                    }
                }
            }
            // For gender the keyword is "1" when the label shows the male string and "2" for
            // anything else.
            if (searchFlag.equals("gender")) {
                String male = "1";
                if (!getString(R.string.male).equals(binding.tvGender.getText().toString())) {
                    male = "2";
                }
                searchText = male;
            }
        }
        // These are sent on every request, in either query mode. inHosFlag is always "2".
        params.put("doctorId", mApp.getCurrDoctorICare().doctor_id);
        params.put("teamId", mAppCurrentTeamId);
        params.put("pageNo", mPageNo);
        params.put("pageSize", currentPageSize);
        params.put("keyWord", searchText);// 搜索时
        params.put("topicId", mTitleId);
        params.put("inHosFlag", "2");
    }


    /**
     * Rebinds each patient-type tab so a tap reloads from page 1. It also labels each tab with its
     * count, for example the all-tab text followed by "(12)" when sum is 12.
     */
    private void updateUserTypeUI(DossierList4Json.UserTypeData userTypeData) {
        binding.rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx, "main_pateint_type_0");
                mPageNo = 1;
                DialogUtil.showProgress(ctx);
                loadDossierList(false, false);
            }
        });
        binding.rbInHos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx, "main_pateint_type_1");
                mPageNo = 1;
                DialogUtil.showProgress(ctx);
                loadDossierList(false, false);
            }
        });
        binding.rbOutHos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx, "main_pateint_type_2");
                mPageNo = 1;
                DialogUtil.showProgress(ctx);
                loadDossierList(false, false);
            }
        });
        binding.rbQuitHos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx, "main_patient_type_quit");
                mPageNo = 1;
                DialogUtil.showProgress(ctx);
                loadDossierList(false, false);
            }
        });
        binding.rbAll.setText(String.format(getString(R.string.all) + "(%d)", userTypeData.sum));
        binding.rbInHos.setText(String.format(getString(R.string.in_hos) + "(%d)", userTypeData.inHosSum));
        binding.rbOutHos.setText(String.format(getString(R.string.out_hos) + "(%d)", userTypeData.outHosSum));
        binding.rbQuitHos.setText(String.format(getString(R.string.quit_hos) + "(%d)", userTypeData.quitHosSum));
    }

    /**
     * 获取当前团队的话题列表
     */
    private void listGroup() {
        // Requests the current team's topics with a progress indicator, then shows the topic
        // dialog filled with the result.
        Map<String, Object> uriParams = new HashMap<>();
        uriParams.put("doctorId", mApp.getCurrDoctorICare().doctor_id);
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", mApp.getCurrentTeamId());
        NetworkExtKt.execute(ApiManager.findTopicList(new BizContent(null, uriParams, params, BizContentKt.buildHeaders())).compose(new ProgressTransformer<>()), conditionDossiers -> {
            // The dialog is built once, placed just below the topic bar, and reused on later taps.
            if (null == homeTopicDialog) {
                homeTopicDialog = new HomeTopicDialog();
                homeTopicDialog.setTopOffset(binding.llTopic.getBottom());
                // Confirming a topic clears the search text and refetches the user-type flag,
                // which then reloads the list from page 1.
                homeTopicDialog.setOnOkClickListener(selected -> {
                    binding.etSearch.setText("");
                    mPageNo = 1;
                    getUserType();
                });
            }
            homeTopicDialog.showNow(getFragmentManager(), "");
            homeTopicDialog.setAdapterData(conditionDossiers);
            return null;
        }, null);
    }


    /**
     * 设置添加病历按钮是否可见
     */
    public void setAddDossierBtnVisibility(int visibility) {
        // Callers may invoke this before the view exists, so it does nothing while the binding is
        // null.
        if (binding != null && binding.tvAddMedicalRecord != null) {
            binding.tvAddMedicalRecord.setVisibility(visibility);
        }
    }

    /**
     * Subscribed in onCreateView and unsubscribed in onDestroyView.
     */
    private Subscription subscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.etSearch.setOnFocusChangeListener(null);
        // Removes the listeners and pending handler messages so they stop reaching this fragment
        // after its view is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(ctx);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Null until the advanced filter is first opened. It is sent as queryParamsMap while queryFlag
     * is "0".
     */
    private DossierFilterParams dossierFilterParams;
    /**
     * Created on the first successful topic fetch and reused afterwards.
     */
    private HomeTopicDialog homeTopicDialog;
    // 查询标志
    private String queryFlag = "1"; // 0:高级查询 1:简单查询
    /**
     * Created on the first tap of the condition selector. Its item callback goes to
     * updateSearchUI.
     */
    private DossierConditionDialog dossierConditionDialog;
    // 查询标志
    private String searchFlag = "all";
    /**
     * Set by getUserType and by each successful list response. It is null before either has run.
     */
    private String showUserTypeOrNot;// 是否显示三种患者类型, 1显示

    /**
     * Wires the remaining controls. Each one that changes the query resets to page 1 before
     * loading.
     */
    public void initListener() {
        // 话题
        binding.llTopic.setOnClickListener(view -> listGroup());
        // 年月日控件
        binding.tvStartDate.setOnClickListener(s -> DialogFactory.INSTANCE.datePicker(getActivity(), binding.tvStartDate, null, null, true, false));
        // Both date fields open the same date picker, which writes the chosen date back into the
        // field it was opened from.
        binding.tvEndDate.setOnClickListener(s -> DialogFactory.INSTANCE.datePicker(getActivity(), binding.tvEndDate, null, null, true, false));
        // The text and photo entries both open AddDossierActivity, "0" for text and "1" for photo,
        // and then close the add panel.
        binding.llAddMedicalRecord.llText.setOnClickListener(v -> {
            MobclickAgent.onEvent(ctx, "medical_record_text_done");
            Intent intent = new Intent(ctx, AddDossierActivity.class);
            intent.putExtra("textOrPhoto", "0");
            startActivity(intent);
            showAddMedicalRecordDialog();
        });
        binding.llAddMedicalRecord.llCapture.setOnClickListener(v -> {
            MobclickAgent.onEvent(ctx, "medical_record_photo_done");
            Intent intent = new Intent(ctx, AddDossierActivity.class);
            intent.putExtra("textOrPhoto", "1");
            startActivity(intent);
            showAddMedicalRecordDialog();
        });

        binding.tvSendMsg.setOnClickListener(v -> {
            MobclickAgent.onEvent(ctx, "send_msg");
            Intent intent = new Intent(ctx, MassListActivity.class);
            startActivity(intent);
        });
        binding.tvAddMedicalRecord.setOnClickListener(view -> showAddMedicalRecordDialog());
        // 筛选项
        binding.rlCondition.setOnClickListener(view -> {
            // While the search box has focus, the first tap only clears focus and hides the
            // keyboard. The condition menu opens on the next tap.
            if (binding.etSearch.isFocused()) {
                binding.etSearch.clearFocus();
                KeyboardUtils.hideSoftInput(binding.etSearch, getContext());
                return;
            }
            if (dossierConditionDialog == null) {
                dossierConditionDialog = new DossierConditionDialog();
                dossierConditionDialog.onItemClick(new Function1<KeyValue, Unit>() {
                    @Override
                    public Unit invoke(KeyValue keyValue) {
                        updateSearchUI(keyValue);
                        return null;
                    }
                });
            }
            // Places the menu 50dp plus the search box height below the top, minus the dp_5
            // dimension.
            int offset = DensityUtils.dp2px(ctx, 50f) + binding.etSearch.getHeight() - (int) getResources().getDimension(R.dimen.dp_5);
            dossierConditionDialog.setTopOffset(offset);
            dossierConditionDialog.show(this);
        });
        // 男、女
        binding.rlGender.setOnClickListener(view -> {
            mPageNo = 1;
            DialogUtil.showProgress(getContext());
            // Each tap flips the label between male and female and reloads. buildRequestParams
            // reads the gender from that label.
            if (binding.tvGender.getText().toString().equals(getString(R.string.male))) {
                binding.tvGender.setText(getString(R.string.female));
                binding.ivGender.setImageResource(R.drawable.ic_arrow_female);
                loadDossierList(false, false);
            } else {
                binding.tvGender.setText(getString(R.string.male));
                binding.ivGender.setImageResource(R.drawable.ic_arrow_male);
                loadDossierList(false, false);
            }
        });
        // 高级查询
        binding.ivFilter.setOnClickListener(view -> {
            // The dialog edits a copy, so the stored filter only changes when the dialog's
            // callback runs.
            if (dossierFilterParams == null) {
                dossierFilterParams = new DossierFilterParams();
            }
            DossierFilterDialogView dossierFilterDialogView = new DossierFilterDialogView(getActivity(), dossierFilterParams.copy(), dossierFilterParams -> {
                // Confirming stores the new filter, switches to advanced mode and reloads from
                // page 1.
                PageFragment2.this.dossierFilterParams = dossierFilterParams;
                queryFlag = "0";
                DialogUtil.showProgress(ctx);
                mPageNo = 1;
                loadDossierList(false, true);
                return null;
            });
            new XPopup.Builder(getContext()).isLightStatusBar(false).asCustom(dossierFilterDialogView).show();
        });
    }

    /**
     * Applies a search condition chosen from the menu. It stores the condition as searchFlag,
     * updates the label and hint, and shows the matching input.
     */
    final void updateSearchUI(KeyValue keyValue) {
        binding.tvCondition.setText(keyValue.name);
        searchFlag = keyValue.id;
        switch (keyValue.id) {
            // "all" and "gender" reload immediately in simple mode. The other conditions only
            // change the input and wait for the search button.
            case "all":
                MobclickAgent.onEvent(ctx, "main_search_item_all");
                binding.etSearch.setHint(getString(R.string.hint_search_dossier));
                visibleEtSearch();
                mPageNo = 1;
                queryFlag = "1";
                DialogUtil.showProgress(getContext());
                loadDossierList(false, false);
                break;
            case "bedNo":
                MobclickAgent.onEvent(ctx, "main_search_item_out_bed");
                binding.etSearch.setHint(getString(R.string.bed_no));
                visibleEtSearch();
                break;
            case "supervisor":
                MobclickAgent.onEvent(ctx, "main_search_item_out_doctor");
                binding.etSearch.setHint(getString(R.string.dossier_hint_doctor));
                visibleEtSearch();
                break;
            case "chargeNurse":
                binding.etSearch.setHint(getString(R.string.dossier_hint_nurse));
                visibleEtSearch();
                break;

            case "gender":
                MobclickAgent.onEvent(ctx, "main_search_item_sex");
                binding.rlGender.setVisibility(View.VISIBLE);
                binding.etSearch.setVisibility(View.GONE);
                binding.rlDateRange.setVisibility(View.GONE);
                animateSearchButton(false);
                mPageNo = 1;
                queryFlag = "1";
                DialogUtil.showProgress(getContext());
                loadDossierList(false, false);
                break;
            case "inHosDate":
                MobclickAgent.onEvent(ctx, "main_search_item_in_hospital_date");
                // Both hospital-date conditions prefill the end field with today's date and the
                // start field with DateUtil.getDateTodayBefore using -7.
                binding.tvEndDate.setText(DateUtil.getDateToday("yyyy-MM-dd"));
                binding.tvStartDate.setText(DateUtil.getDateTodayBefore("yyyy-MM-dd", -7));
                break;
            case "outHosDate":
                MobclickAgent.onEvent(ctx, "main_search_item_out_hospital_date");
                binding.tvEndDate.setText(DateUtil.getDateToday("yyyy-MM-dd"));
                binding.tvStartDate.setText(DateUtil.getDateTodayBefore("yyyy-MM-dd", -7));
                break;
            case "surgeDate":
                MobclickAgent.onEvent(ctx, "main_search_item_done_date");
                break;
            case "inCsmDate":
                MobclickAgent.onEvent(ctx, "main_search_item_in_group_date");
                break;
            case "treatDate":
                MobclickAgent.onEvent(ctx, "main_search_item_coures_date");
                break;
            default:
                break;

        }
        // Any condition whose id contains "Date" shows the date-range fields instead of the text
        // box and shrinks the bar unless it is already shrunk.
        if (keyValue.id.contains("Date")) {
            binding.rlDateRange.setVisibility(View.VISIBLE);
            binding.etSearch.setVisibility(View.GONE);
            binding.rlGender.setVisibility(View.GONE);
            if (isShowing) {
                return;
            }
            animateSearchButton(true);
        }
    }

    /**
     * Switches back to the text search box, hides the gender and date inputs, and widens the bar
     * if it was shrunk.
     */
    private void visibleEtSearch() {
        binding.etSearch.setVisibility(View.VISIBLE);
        binding.rlGender.setVisibility(View.GONE);
        binding.rlDateRange.setVisibility(View.GONE);
        animateSearchButton(false);

    }
}
