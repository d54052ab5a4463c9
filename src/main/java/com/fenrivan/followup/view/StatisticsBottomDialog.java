/*
 * Shows a bottom-sheet list for picking one statistics filter value and writes the pick back into
 * the TextView that opened it. The target view's id decides the title. On a tap, it also decides
 * which entity subtype the row is cast to, which id goes into the view's tag and which name goes
 * into its text. The list and the view are held by reference, so the checked flags set here stay
 * in the caller's list and show the next time it is bound. A tap on a row or on Cancel dismisses
 * the sheet.
 */
package com.fenrivan.followup.view;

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
import com.fenrivan.followup.entity.BottomDimension;
import com.fenrivan.followup.entity.BottomDoctor;
import com.fenrivan.followup.entity.BottomForm;
import com.fenrivan.followup.entity.BottomPerson;
import com.fenrivan.followup.entity.BottomTopic;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class StatisticsBottomDialog extends BaseBottomDialog {

    /**
     * The caller's view. Its id must be one of the five handled ids, or the title stays unset and
     * a tap changes nothing but the checked flags.
     */
    private TextView mTextView;
    /**
     * Entries must be of the subtype that matches the target view id, or the cast in the click
     * handler fails.
     */
    private List<? extends BaseBottomEntity> mListData;

    public StatisticsBottomDialog(List<? extends BaseBottomEntity> listData, TextView textView) {
        mListData = listData;
        this.mTextView = textView;
    }

    /** The framework's constructor when it recreates the dialog: the list and view are gone then. */
    public StatisticsBottomDialog() {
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
    public int getLayoutRes() {
        return R.layout.dialog_statistics_bottom;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        ListView lvList = v.findViewById(R.id.lv_list);
        lvList.setAdapter(new MyAdapter());

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseBottomEntity bottomEntity = mListData.get(position);
                // Marks only the tapped entry as checked and clears all others. For example,
                // tapping position 2 in a list of 4 leaves the flags false, false, true, false.
                for (int i = 0; i < mListData.size(); i++) {
                    mListData.get(i).isChecked = i == position;
                }

                // The tag carries the chosen id and the text carries the visible name, so the id
                // can be read back from the view with getTag.
                if (mTextView.getId() == R.id.tv_form) {
                    BottomForm bottomForm = (BottomForm) bottomEntity;
                    mTextView.setTag(bottomForm.formId);
                    mTextView.setText(bottomForm.formName);
                } else if (mTextView.getId() == R.id.tv_topic) {
                    BottomTopic bottomTopic = (BottomTopic) bottomEntity;
                    mTextView.setTag(bottomTopic.topicId);
                    mTextView.setText(bottomTopic.topicName);
                } else if (mTextView.getId() == R.id.tv_person) {
                    BottomPerson bottomPerson = (BottomPerson) bottomEntity;
                    mTextView.setTag(bottomPerson.writer);
                    mTextView.setText(bottomPerson.content);
                } else if (mTextView.getId() == R.id.tv_doctor) {
                    BottomDoctor bottomDoctor = (BottomDoctor) bottomEntity;
                    mTextView.setTag(bottomDoctor.doctor_id);
                    mTextView.setText(bottomDoctor.name);
                } else if (mTextView.getId() == R.id.tv_dimension) {
                    BottomDimension bottomDimension = (BottomDimension) bottomEntity;
                    mTextView.setTag(bottomDimension.id);
                    mTextView.setText(bottomDimension.name);
                }

                // The sheet closes right away without refreshing the adapter, so the new flags
                // appear the next time the list is bound.
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The title follows the same id switch as the click handler above.
        if (mTextView.getId() == R.id.tv_form) {
            tvTitle.setText(R.string.dialog_select_input);
        } else if (mTextView.getId() == R.id.tv_topic) {
            tvTitle.setText(R.string.dialog_select_subject);
        } else if (mTextView.getId() == R.id.tv_person) {
            tvTitle.setText(R.string.dialog_input_person);
        } else if (mTextView.getId() == R.id.tv_doctor) {
            tvTitle.setText(R.string.dialog_input_doctor);
        } else if (mTextView.getId() == R.id.tv_dimension) {
            tvTitle.setText(R.string.dialog_input_dimension);
        }
    }

    /**
     * Binds the shared list by position. The click handler reads mListData directly rather than
     * going through getItem.
     */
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its holder when one is given, so findViewById runs once
            // per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_bottom, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseBottomEntity bottomEntity = mListData.get(position);
            // The text color is set in both branches on every bind, so a recycled row does not
            // keep the highlight of its previous entry.
            if (bottomEntity.isChecked) {
                viewHolder.tvContent.setTextColor(Color.parseColor("#467EBE"));
            } else {
                viewHolder.tvContent.setTextColor(Color.parseColor("#4A4A4A"));
            }
            // Here the label is chosen by the entry's own type, not by the target view id as in
            // the click handler.
            if (bottomEntity instanceof BottomPerson) {
                BottomPerson bottomPerson = (BottomPerson) bottomEntity;
                viewHolder.tvContent.setText(bottomPerson.content);
            } else if (bottomEntity instanceof BottomTopic) {
                BottomTopic bottomTopic = (BottomTopic) bottomEntity;
                viewHolder.tvContent.setText(bottomTopic.topicName);
            } else if (bottomEntity instanceof BottomForm) {
                BottomForm bottomForm = (BottomForm) bottomEntity;
                viewHolder.tvContent.setText(bottomForm.formName);
            } else if (bottomEntity instanceof BottomDoctor) {
                BottomDoctor bottomDoctor = (BottomDoctor) bottomEntity;
                viewHolder.tvContent.setText(bottomDoctor.name);
            } else if (bottomEntity instanceof BottomDimension) {
                BottomDimension bottomDimension = (BottomDimension) bottomEntity;
                viewHolder.tvContent.setText(bottomDimension.name);
            }

            return convertView;
        }
    }

    /**
     * Caches the row's single TextView.
     */
    static class ViewHolder {
        TextView tvContent;

        public ViewHolder(View v) {
            tvContent = v.findViewById(R.id.tv_content);
        }
    }

}
