/*
 * Shows the current doctor's order list and opens a detail screen for the order the user taps. The
 * view is built and wired in onCreateView. Orders are fetched from the order service when the
 * fragment becomes visible while its view exists, or when an Integer 1 arrives on the shared
 * RxBus. Each fetched list replaces the adapter's data and shows or hides an empty-state layout.
 * The bus subscription made during view setup is released in onDestroyView.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.SimpleDecoration;
import com.fenrivan.followup.entity.OfficeOrder;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.view.office.OrderAdapter;
import com.fenrivan.followup.view.office.PhotoTextActivity;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OfficeFragment extends Fragment {
    /**
     * Set in onAttach and used as the Context for the layout manager, the item decoration, the
     * intents and the progress subscriber.
     */
    private Activity mContext;
    RecyclerView recyclerView;
    LinearLayout llNoOrder;
    private OrderAdapter mAdapter;
    /**
     * Bus subscription made in initData. initData runs on every onCreateView, so onDestroyView
     * must cancel it, or a recreated view would leave two listeners reloading orders.
     */
    private Subscription subscription;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office, container, false);
        llNoOrder = view.findViewById(R.id.ll_no_order);
        recyclerView = view.findViewById(com.fenrivan.message.R.id.recyclerView);
        initData();
        // Covers a fragment that is already visible when its view is created. setUserVisibleHint
        // skips that case because getView() is still null then.
        if (getUserVisibleHint()) getOrders();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView() check skips hints that arrive before onCreateView, when llNoOrder and
        // mAdapter are not yet set.
        if (isVisibleToUser && getView() != null) getOrders();
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SimpleDecoration(mContext, 8));
        mAdapter = new OrderAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both target screens read the order number as "orderNo".
                OfficeOrder order = (OfficeOrder) adapter.getData().get(position);
                // Only typeCode "2" opens the phone consult screen. Any other value, including
                // null, opens the photo-text screen.
                if ("2".equals(order.typeCode)) {
                    Intent intent = new Intent(mContext, PhoneConsultDetailActivity.class);
                    intent.putExtra("orderNo", order.orderNo);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, PhotoTextActivity.class);
                    intent.putExtra("orderNo", order.orderNo);
                    startActivity(intent);
                }
            }
        });
        subscription = RxBus.getDefault().toObservable(Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Other values on the bus are ignored. For example, posting 1 reloads the list and
                // posting 2 does nothing.
                if (integer == 1) getOrders();
            }
        });
    }

    private void getOrders() {
        Rx1Service.getInstance().getOrders(MyApplication.getInstance().getCurrDoctorICare().doctor_id)
                .subscribe(new ProgressSubscriber<List<OfficeOrder>>(mContext){
                    @Override
                    public void onSuccess(List<OfficeOrder> list) {
                        // A successful response shows the empty-state layout only when the list is
                        // empty; a failure always shows it.
                        llNoOrder.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.setNewData(list);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Calling super first keeps the base subscriber's own failure handling
                        // before the empty-state layout is shown.
                        super.onFailed(e);
                        llNoOrder.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a subscription that has already ended is not unsubscribed a second time.
        if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
