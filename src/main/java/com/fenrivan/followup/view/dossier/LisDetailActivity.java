/*
 * Loads one lab test report and shows it as a header plus a table of result rows. onCreate reads
 * the request keys from the intent extras, adds the doctor_id of mUser (inherited from
 * LoginDoctorFilterActivity) and subscribes to Rx1Service.getLisInfo. On success it reveals the
 * header views, copies the items into mListData and hands that list to LisAdapter. LisAdapter
 * binds each row through a ViewHolder kept in the row view's tag, so an inflated row looks up its
 * TextViews only once.
 */
package com.fenrivan.followup.view.dossier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityLisDetailBinding;
import com.fenrivan.followup.entity.dossier.LisInfo;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

import java.util.ArrayList;
import java.util.List;

public class LisDetailActivity extends LoginDoctorFilterActivity {

    private ActivityLisDetailBinding binding;
    private List<LisInfo.ItemsBean> mListData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLisDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.lis_detail));

        String dcId = getIntent().getStringExtra("dcId");//出院登记或者门诊登记id
        String hisFlag = getIntent().getStringExtra("hisFlag");
        String admId = getIntent().getStringExtra("admId");//就诊号
        String studyId = getIntent().getStringExtra("studyId");//检验id
        String ordLabDate = getIntent().getStringExtra("ordLabDate");//检验日期
        String ordLabName = getIntent().getStringExtra("ordLabName");//检验标本

        // The seven arguments go to getLisInfo in this fixed order, with the doctor id placed
        // between dcId and hisFlag.
        Rx1Service.getInstance()
                .getLisInfo(dcId, mUser.doctor_id, hisFlag, admId, studyId, ordLabDate, ordLabName)
                .subscribe(new ProgressSubscriber<LisInfo>(this) {
                    @Override
                    public void onSuccess(LisInfo lisInfo) {
                        // If the response or its item list is null, nothing is shown: the header
                        // keeps its layout visibility and the list gets no adapter.
                        if (lisInfo != null && lisInfo.getItems() != null) {
                            binding.tvTitle.setVisibility(View.VISIBLE);
                            binding.tvDate.setVisibility(View.VISIBLE);
                            binding.llHeader.setVisibility(View.VISIBLE);
                            binding.tvTitle.setText(lisInfo.getOrdLabName());
                            // The date is shown as the localized label, a colon, then the raw
                            // ordLabDate string with no reformatting.
                            binding.tvDate.setText(getString(R.string.report_date)+":"+lisInfo.getOrdLabDate());
                            // The items are copied into a fresh list, so the adapter holds
                            // mListData rather than the response object's own list.
                            mListData = new ArrayList<>();
                            mListData.addAll(lisInfo.getItems());
                            LisAdapter adapter = new LisAdapter(LisDetailActivity.this, mListData);
                            binding.lvList.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Holds the five TextViews of one item_list_lis row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvNum;
        TextView tvDesc;
        TextView tvResult;
        TextView tvFlag;
        TextView tvRange;

        public ViewHolder(View view) {
            tvNum = view.findViewById(R.id.tv_num);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvResult = view.findViewById(R.id.tv_result);
            tvFlag = view.findViewById(R.id.tv_flag);
            tvRange = view.findViewById(R.id.tv_range);
        }
    }

    /**
     * Serves the fixed item list to the ListView, and getCount reads its size directly. The list
     * is never changed after construction, so no change notification is needed.
     */
    static class LisAdapter extends BaseAdapter {
        private final Context context;
        private final List<LisInfo.ItemsBean> items;

        public LisAdapter(Context context, List<LisInfo.ItemsBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public LisInfo.ItemsBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_list_lis, parent, false);
                viewHolder = new ViewHolder(view);
                convertView = view;
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Row backgrounds alternate, with even positions 0, 2, 4… tinted and odd ones white.
            // The colour is set on every bind because a recycled view keeps its previous
            // background.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(Color.parseColor("#EEF6FF"));
            } else {
                convertView.setBackgroundColor(Color.WHITE);
            }

            // The flag text picks one of four styles. "H" or the localized high string gives the
            // highlight colour and an up arrow, and "L" or the low string gives the highlight
            // colour and a down arrow. "N", "E", normal, weak positive, positive or an empty flag
            // give the neutral colour and no icon. Any other value gets the highlight colour with
            // no icon. Every branch sets both text colours and the icon, so a reused row never
            // keeps the previous item's styling.
            if ("H".equals(getItem(position).getFlagUpDown()) || context.getString(R.string.high).equals(getItem(position).getFlagUpDown())) {
                viewHolder.tvFlag.setTextColor(Color.parseColor("#FF3A3A"));
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_red_arrow_up);
                viewHolder.tvFlag.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else if ("L".equals(getItem(position).getFlagUpDown()) || context.getString(R.string.low).equals(getItem(position).getFlagUpDown())) {
                viewHolder.tvFlag.setTextColor(Color.parseColor("#FF3A3A"));
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_red_arrow_down);
                viewHolder.tvFlag.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else if ("N".equals(getItem(position).getFlagUpDown()) || context.getString(R.string.normal).equals(getItem(position).getFlagUpDown())
                    || "E".equals(getItem(position).getFlagUpDown()) || context.getString(R.string.weak_positive).equals(getItem(position).getFlagUpDown())
                    || context.getString(R.string.positive).equals(getItem(position).getFlagUpDown())
                    || TextUtils.isEmpty(getItem(position).getFlagUpDown())
                    ) {
                viewHolder.tvFlag.setTextColor(Color.parseColor("#4A4A4A"));
                viewHolder.tvResult.setTextColor(Color.parseColor("#4A4A4A"));
                // Clearing the compound drawables removes an arrow left on a recycled row.
                viewHolder.tvFlag.setCompoundDrawables(null, null, null, null);
            } else {
                viewHolder.tvFlag.setTextColor(Color.parseColor("#FF3A3A"));
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
                viewHolder.tvFlag.setCompoundDrawables(null, null, null, null);
            }

            // The numbering is one-based, so position 0 shows "1".
            viewHolder.tvNum.setText((position + 1) + "");
            viewHolder.tvDesc.setText(getItem(position).getItemDesc());
            viewHolder.tvResult.setText(getItem(position).getResult());
            viewHolder.tvFlag.setText(getItem(position).getFlagUpDown());
            // The reference range and unit are shown on two lines within one cell.
            viewHolder.tvRange.setText(getItem(position).getNaturalRange() + "\n" + getItem(position).getUnit());

            return convertView;
        }
    }
}
