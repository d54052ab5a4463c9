/*
 * Bottom sheet that lists selectable types and writes the chosen one into a TextView supplied by
 * the caller. The caller passes the list and the target view. Tapping a row marks only that entry
 * as checked, stores its typeId as the view's tag and its typeName as the view's text, then closes
 * the sheet. The checked flags live on the shared list entries, so the highlighted row persists
 * the next time a dialog is built from the same list. Each entry must be a BottomType, since both
 * the row view and the click handler cast to it.
 */
package com.fenrivan.followup.view.blood_pressure;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBottomEntity;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class BPBottomDialog extends BaseBottomDialog {
    /**
     * Held by reference, so changes to isChecked are seen in the caller's list.
     */
    private List<? extends BaseBottomEntity> mListData;
    /**
     * The view whose id selects the title and which receives the chosen type.
     */
    private TextView mTextView;

    public BPBottomDialog(List<? extends BaseBottomEntity> listData, TextView textView) {
        mListData = listData;
        mTextView = textView;
    }

    /** The framework's constructor when it recreates the dialog: the list and view are gone then. */
    public BPBottomDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has nothing to show or fill in, so it closes.
        if (mTextView == null) {
            dismiss();
        }
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        ListView lvList = (ListView) v.findViewById(R.id.lv_list);

        lvList.setAdapter(new MyAdapter());
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseBottomEntity baseBottomEntity = mListData.get(position);
                // Clears every other flag so that at most one entry is checked; for example,
                // tapping position 2 of 4 leaves only index 2 true.
                for (int i = 0; i < mListData.size(); i++) {
                    if (i == position) {
                        mListData.get(i).isChecked = true;
                    } else {
                        mListData.get(i).isChecked = false;
                    }
                }
                BottomType bty = (BottomType) baseBottomEntity;
                // The tag carries the id for later reading, while the text shows the name.
                mTextView.setTag(bty.typeId);
                mTextView.setText(bty.typeName);
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Any other view id leaves the title as the layout defines it.
        if (mTextView.getId() == R.id.tv_unit) {
            tvTitle.setText(getString(R.string.select_date_category));
        } else if (mTextView.getId() == R.id.tv_type) {
            tvTitle.setText(getString(R.string.select_impression_type));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_statistics_bottom;
    }

    private class MyAdapter extends BaseAdapter {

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
            // Inflates a fresh row on every call and ignores convertView, so no state from a
            // recycled row carries over.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_bottom, parent, false);
            TextView tvConent = (TextView) v.findViewById(R.id.tv_content);
            BaseBottomEntity baseBottomEntity = mListData.get(position);
            // The checked entry is drawn in a different text colour from the rest.
            if (baseBottomEntity.isChecked) {
                tvConent.setTextColor(Color.parseColor("#467EBE"));
            } else {
                tvConent.setTextColor(Color.parseColor("#4A4A4A"));
            }
            BottomType bottomType = (BottomType) baseBottomEntity;
            tvConent.setText(bottomType.typeName);
            return v;
        }
    }
}
