/*
 * A list dialog with one checkbox row per item. The ticks are held in the caller's own boolean
 * array, since the field keeps that array rather than a copy. Each row writes its box's state
 * straight into the array, so ticks survive scrolling, and the caller's array already holds the
 * changes even when the dialog is cancelled. "Add" passes that same array to the listener and then
 * closes.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.DialogExpandInfoBinding;
import com.fenrivan.followup.databinding.ItemExpandInfoBinding;
import com.fenrivan.followup.entity.KeyValueBoolean;

import java.util.List;

/**
 * Lets the doctor tick which extra particulars of a patient to show. The ticks start as given;
 * "add" hands them back, by the same index as the items, and closes the dialog.
 */
public class ExpandInfoDialog extends Dialog {

    public interface OnAddClickListener {
        void onClick(boolean[] checkBox);
    }

    private final List<KeyValueBoolean> mItems;
    private final boolean[] mChecked;
    private OnAddClickListener mOnAddClickListener;

    /**
     * checked must be at least as long as items, because getView indexes it by list position.
     */
    public ExpandInfoDialog(Context context, List<KeyValueBoolean> items, boolean[] checked) {
        super(context, R.style.team_dialog);
        mItems = items;
        mChecked = checked;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExpandInfoBinding binding = DialogExpandInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.lvList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is unused, so no checkbox
                // carries an old row's listener.
                ItemExpandInfoBinding item = ItemExpandInfoBinding.inflate(getLayoutInflater(), parent, false);
                item.tv.setText(mItems.get(position).name);
                // Set before the listener is attached, so restoring the saved state does not write
                // back into the array.
                item.cb.setChecked(mChecked[position]);
                item.cb.setOnCheckedChangeListener((button, isChecked) -> mChecked[position] = isChecked);
                // A tap anywhere on the row toggles the box, which fires the listener above and
                // updates the array.
                item.getRoot().setOnClickListener(v -> item.cb.toggle());
                return item.getRoot();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // The listener is called first, then the dialog closes; with no listener set, the ticks
        // are kept only in the array.
        binding.tvAdd.setOnClickListener(v -> {
            if (mOnAddClickListener != null) {
                mOnAddClickListener.onClick(mChecked);
            }
            dismiss();
        });
    }
}
