/*
 * Shows one lab report for the dcId in the intent as a list of rows with description, result, unit
 * and reference range. onCreate requests the report. When the report has an item list, it reveals
 * the title, date and header, copies the items into mListData and binds them through ExaAdapter,
 * which reuses rows via ViewHolder. Setting the flag extra to "exa2" hides the unit and range
 * columns both in the header and in every row.
 */
package com.fenrivan.followup.view.dossier;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityExaDetailBinding;
import com.fenrivan.followup.entity.dossier.ExaInfo;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

import java.util.ArrayList;
import java.util.List;

public class ExaDetailActivity extends LoginDoctorFilterActivity {

    private ActivityExaDetailBinding binding;
    private List<ExaInfo.ItemDetailList> mListData;
    /**
     * Set once in onCreate and read again by ExaAdapter for every row, so the header and the rows
     * agree on whether the right columns show.
     */
    private String flag;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        binding = ActivityExaDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.lis_detail));

        String dcId = getIntent().getStringExtra("dcId");
        flag = getIntent().getStringExtra("flag");

        Rx1Service.getInstance().getExaInfo(dcId)
                .subscribe(new ProgressSubscriber<ExaInfo>(this) {
                    @Override
                    public void onSuccess(ExaInfo exaInfo) {
                        // A null report or a null item list leaves the title, date and header in
                        // their layout state and sets no adapter.
                        if (exaInfo != null && exaInfo.itemDetailList != null) {

                            binding.tvTitle.setVisibility(View.VISIBLE);
                            binding.tvDate.setVisibility(View.VISIBLE);
                            binding.llHeader.setVisibility(View.VISIBLE);

                            if ("exa2".equals(flag)) {
                                binding.llRightTwo.setVisibility(View.GONE);
                            }

                            binding.tvTitle.setText(exaInfo.itemDesc);
                            // The date line is the report_date string, a colon, then examDate.
                            binding.tvDate.setText(getString(R.string.report_date) + ":" + exaInfo.examDate);
                            mListData = new ArrayList<>();
                            mListData.addAll(exaInfo.itemDetailList);
                            binding.lvList.setAdapter(new ExaAdapter(ExaDetailActivity.this, mListData));
                        }
                    }

                    // Empty override, so a failed request changes nothing on screen and replaces
                    // ProgressSubscriber's own onFailed.
                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    class ExaAdapter extends BaseAdapter {
        private final List<ExaInfo.ItemDetailList> items;
        private final Context context;

        public ExaAdapter(Context context, List<ExaInfo.ItemDetailList> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ExaInfo.ItemDetailList getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated, with its ViewHolder stored as the tag, only when the list has
            // no view to recycle.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_list_exa,
                        parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Even positions are tinted light blue and odd ones white, so the first row is tinted.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(Color.parseColor("#EEF6FF"));
            } else {
                convertView.setBackgroundColor(Color.WHITE);
            }

            // Only "N" gives dark grey result text. "H", "L", null or any other tip shows red.
            if ("H".equals(getItem(position).exceptionTip)) {
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
            } else if ("L".equals(getItem(position).exceptionTip)) {
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
            } else if ("N".equals(getItem(position).exceptionTip)) {
                viewHolder.tvResult.setTextColor(Color.parseColor("#4A4A4A"));
            } else {
                viewHolder.tvResult.setTextColor(Color.parseColor("#FF3A3A"));
            }

            viewHolder.tvDesc.setText(getItem(position).itemDesc);
            viewHolder.tvResult.setText(getItem(position).itemResult);

            // A recycled row keeps the previous row's unit and range text unless it is overwritten
            // here. Because flag is fixed, the exa2 branch hides those cells on every row anyway.
            if ("exa2".equals(flag)) {
                viewHolder.llRightTwo.setVisibility(View.GONE);
            } else {
                viewHolder.tvUnit.setText(getItem(position).itemUom);
                viewHolder.tvRange.setText(getItem(position).referenceRange);
            }

            return convertView;
        }

    }

    /**
     * Holds the five views of item_list_exa so getView does not look them up on every bind.
     */
    static class ViewHolder {
        TextView tvUnit;
        TextView tvDesc;
        TextView tvResult;
        TextView tvRange;
        LinearLayout llRightTwo;

        public ViewHolder(View view) {
            tvUnit = view.findViewById(R.id.tv_unit);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvResult = view.findViewById(R.id.tv_result);
            tvRange = view.findViewById(R.id.tv_range);
            llRightTwo = view.findViewById(R.id.ll_right_two);
        }
    }
}
