/*
 * Shows a titled list of strings in a dialog, reports the tapped row's index to a callback, then
 * closes. The three values come only through the constructor. The no-argument constructor leaves
 * them null, and onCreate treats that as a reason to dismiss at once.
 */
package com.fenrivan.followup.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.view.Callback;

import java.util.List;

@SuppressLint("ValidFragment")
public class SingleChoiceDialog extends DialogFragment {
    private final List<String> data;
    private final String title;
    /**
     * Receives the zero-based position of the chosen string in data. It may be null, in which case
     * a tap only closes the dialog.
     */
    private Callback<Integer> callback;

    public SingleChoiceDialog(String title, List<String> data, Callback<Integer> callback) {
        this.title = title;
        this.data = data;
        this.callback = callback;
    }

    /** The framework's constructor when it recreates the dialog: title, data and callback are gone then. */
    public SingleChoiceDialog() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's own title bar; the title shows in the layout's tv_title instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.team_dialog);
        // A recreated dialog has no choices to show, so it closes.
        if (data == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_single_choice, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // This id comes from the com.fenrivan.message R class, so dialog_single_choice must declare a
        // view with it.
        RecyclerView rv = view.findViewById(com.fenrivan.message.R.id.recyclerView);
        // The adapter takes the caller's list as its data, so the reported position is an index
        // into that same list.
        SingleChoiceAdapter choiceAdapter = new SingleChoiceAdapter(data);
        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the second row (position 1) calls onCallback(1) and then dismisses; the
                // dismiss runs whether or not there is a callback.
                if (callback != null)
                    callback.onCallback(position);
                dismiss();
            }
        });
        rv.setAdapter(choiceAdapter);
    }

    /**
     * Row adapter: each string fills tv_content in one item_single_choice row.
     */
    class SingleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        SingleChoiceAdapter(List<String> data) {
            super(R.layout.item_single_choice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }
}
