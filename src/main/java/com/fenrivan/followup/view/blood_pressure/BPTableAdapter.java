/*
 * Binds blood pressure readings into table rows: date and time, the high and low pressure, heart
 * rate, and a flag icon. The flag is the doctor icon when the writer code is "1" and the patient
 * icon for anything else. The pressure and rate assessments appear as rounded coloured badges,
 * chosen by comparing their text with localized string resources. Text that matches none of them
 * hides its badge.
 */
package com.fenrivan.followup.view.blood_pressure;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DensityUtils;

public class BPTableAdapter extends BaseQuickAdapter<BPTableData.PageDataBean, BaseViewHolder> {
    public BPTableAdapter() {
        super(R.layout.item_bp_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, BPTableData.PageDataBean item) {
        helper.setText(R.id.tv_date, item.measurDate + " " + item.measurTime);
        // For example, 135 and 85 are shown as "135/85".
        helper.setText(R.id.tv_pressure, item.highPressure + "/" + item.lowPressure);
        helper.setText(R.id.tv_rate, item.heartRate);
        if ("1".equals(item.writer)) {
            helper.setImageResource(R.id.iv_flag, R.drawable.ic_flag_doctor);
        } else {
            helper.setImageResource(R.id.iv_flag, R.drawable.ic_flag_patient);
        }

        TextView tvPressureStatus = (TextView) helper.getView(R.id.tv_pressure_status);
        tvPressureStatus.setVisibility(View.VISIBLE);
        tvPressureStatus.setText(item.pressureInfo);
        // The comparison uses the current locale's strings, so the record's text must match one
        // exactly for a badge to show; a null value matches nothing and hides the badge.
        if (mContext.getString(R.string.mild).equals(item.pressureInfo)) {
            tvPressureStatus.setBackgroundDrawable(generateDrawable("#FF9A00"));
        } else if (mContext.getString(R.string.severe).equals(item.pressureInfo)) {
            tvPressureStatus.setBackgroundDrawable(generateDrawable("#F3190A"));
        } else if (mContext.getString(R.string.moderate).equals(item.pressureInfo)) {
            tvPressureStatus.setBackgroundDrawable(generateDrawable("#FF4F46"));
        } else if (mContext.getString(R.string.hypotension).equals(item.pressureInfo)) {
            tvPressureStatus.setBackgroundDrawable(generateDrawable("#4292f1"));
        } else {
            // GONE rather than INVISIBLE, so the row lays out without the badge's space.
            tvPressureStatus.setVisibility(View.GONE);
        }

        TextView tvRateStatus = (TextView) helper.getView(R.id.tv_rate_status);
        tvRateStatus.setVisibility(View.VISIBLE);
        tvRateStatus.setText(item.rateInfo);
        if (mContext.getString(R.string.overspeed).equals(item.rateInfo)) {
            tvRateStatus.setBackgroundDrawable(generateDrawable("#F3190A"));
        } else if (mContext.getString(R.string.too_slow).equals(item.rateInfo)) {
            tvRateStatus.setBackgroundDrawable(generateDrawable("#FFC800"));
        } else {
            tvRateStatus.setVisibility(View.GONE);
        }

        // Only the row whose layout position equals the data count, e.g. position 10 with 10
        // items, gets no background; every other row gets a grey bottom border.
        if (getData().size() == helper.getLayoutPosition()) {
            helper.itemView.setBackgroundDrawable(null);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_border_bottom_grey);
        }
    }

    private Drawable generateDrawable(String argb) {
        GradientDrawable drawable = new GradientDrawable();
        // The 6dp corner radius is converted to pixels for the current screen density.
        drawable.setCornerRadius(DensityUtils.dp2px(mContext, 6.0F));
        drawable.setColor(Color.parseColor(argb));
        return drawable;
    }
}
