/*
 * Binds each OrderDetailBean in the activity's shared order list to a row showing the order type,
 * a signed amount, the patient name with an optional age, and the date. The list object is held by
 * reference, so the row count follows whatever the owning activity puts in it before calling
 * notifyDataSetChanged. Rows reuse recycled views through a ViewHolder stored in each view's tag.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.OrderDetailBean;

import java.util.List;

/**
 * @Description 余额 的Adaper
 */
public class DoctorBalanceAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrderDetailBean> mListData;
    private ViewHolder holder;
    private Context context;

    /**
     * Stores the caller's list itself, not a copy; getCount and getView read it live.
     */
    public DoctorBalanceAdapter(Context ctx, List<OrderDetailBean> list) {
        mListData = list;
        this.mInflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row inflates the layout once and caches its text views in the tag; recycled rows
        // reuse that cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.balance_list_items, null);
            holder.tv_consult = (TextView) convertView.findViewById(R.id.tv_consult);
            holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailBean detail = mListData.get(position);
        holder.tv_consult.setText(detail.typeDesc);

        // Negative amounts already carry "-" from formatting. Zero and positive get an explicit
        // "+", so 5 shows "+5.00" and -3 shows "-3.00".
        String costStr = String.format("%.2f", detail.doctorShareAmount);
        if (detail.doctorShareAmount < 0) {
            holder.tv_cost.setText(costStr + context.getString(R.string.yuan));
        } else {
            holder.tv_cost.setText("+" + costStr + context.getString(R.string.yuan));
        }
        // An empty name shows the anonymous label. The age, when present, is appended after two
        // spaces.
        if (TextUtils.isEmpty(detail.name)) {
            holder.tv_name.setText(context.getString(R.string.anonymous));
        } else {
            holder.tv_name.setText(detail.name);
        }
        if (!TextUtils.isEmpty(detail.age)) {
            holder.tv_name.append("  " + detail.age + context.getString(R.string.year_old));
        }
        // The day marker is appended when the marker is absent (index -1) or when the date starts
        // with it (index 0); otherwise the date is shown unchanged.
        if (detail.date.indexOf(context.getString(R.string.day)) <= 0) {
            holder.tv_date.setText(detail.date + context.getString(R.string.day));
        } else {
            holder.tv_date.setText(detail.date);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_consult;
        public TextView tv_cost;
        public TextView tv_name;
        public TextView tv_date;
    }
}
