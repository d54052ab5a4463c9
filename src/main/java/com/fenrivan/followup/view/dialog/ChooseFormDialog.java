/*
 * Lets the user tick forms from three fixed groups shown in a list where every group is expanded,
 * then returns the ticked forms to a listener. The inner lists of mListData line up by index with
 * the three titles. The adapter hides empty inner lists, so a visible group position can differ
 * from its data index; it is mapped back by matching the rendered title text. Tick state lives on
 * each form's isChecked flag: child listeners write it and the confirm button collects it. Groups
 * 0 and 1 act as single-choice, group 2 as multi-choice.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.GetForms4Json;

import java.util.ArrayList;
import java.util.List;

public class ChooseFormDialog extends Dialog {

    /**
     * Its order must match titles. The isChecked flags of these form objects are changed in place,
     * so the caller's objects carry the selection.
     */
    private List<List<GetForms4Json.GetForm>> mListData;
    private Context mContext;
    private OnFormChooseListener mListener;

    public ChooseFormDialog(Context context, List<List<GetForms4Json.GetForm>> listData, OnFormChooseListener listener) {
        super(context, R.style.team_dialog);
        mContext = context;
        mListData = listData;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_form);
        // 确定
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把选中的数据进行回传
                List<GetForms4Json.GetForm> newData = new ArrayList<>();
                boolean isHasChecked = false;
                // Walks the groups in order, so the returned forms come group by group, each in
                // list position order.
                for (List<GetForms4Json.GetForm> item : mListData) {
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).isChecked) {
                            newData.add(item.get(i));
                            isHasChecked = true;
                        }
                    }
                }
                // 进行数据回传
                if (mListener != null && isHasChecked) {
                    mListener.onFormChecked(newData);
                }
                // The dialog closes whether or not anything was ticked. With no ticks the listener
                // is not called at all.
                dismiss();
            }
        });
        // 取消
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 分组：1)复查表单(单选) 2)产检表单(单选) 3)其他表单
        ExpandableListView elv_list = findViewById(R.id.elv_list);
        BaseExpandableListAdapter adapter = new MyAdapter();
        elv_list.setAdapter(adapter);
        // 取消分组事件
        elv_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // Returning true consumes the group click, so groups cannot be collapsed.
                return true;
            }
        });
        // 设置全部展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // getGroupCount counts only non-empty groups, so each visible group is expanded.
            elv_list.expandGroup(i);
        }
    }

    private class MyAdapter extends BaseExpandableListAdapter {

        /**
         * The titles also act as keys: child binding matches a rendered title against this list to
         * find the data index.
         */
        private List<String> titles = new ArrayList<>();

        MyAdapter() {
            // 固定的三个标题：注意部分分组可能为空的情况
            titles.add("复查表单 (单选)");
            titles.add("产检表单 (单选)");
            titles.add("其他表单");
        }

        @Override
        public int getGroupCount() {
            // Counts the non-empty inner lists, e.g. [[a], [], [b, c]] gives 2.
            int count = 0;
            for (List<GetForms4Json.GetForm> item : mListData) {
                if (!item.isEmpty()) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // When no group is empty, positions equal data indexes. Otherwise it inflates a group
            // view only to read its title, then returns the size of the list whose title matches,
            // or 0 if none does.
            if (getGroupCount() == mListData.size()) {
                return mListData.get(groupPosition).size();
            }
            View v = this.getGroupView(groupPosition, true, null, null);
            TextView tv_title = v.findViewById(R.id.tv_title);
            String title = tv_title.getText().toString();
            for (int i = 0; i < mListData.size(); i++) {
                if (title.equals(titles.get(i))) {
                    return mListData.get(i).size();
                }
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // A fresh view is inflated on every call and convertView is not reused.
            View v = layoutInflater.inflate(R.layout.item_choose_form_group, parent, false);
            TextView tv_title = v.findViewById(R.id.tv_title);
            // 以分组内数据的长度为基准
            if (getGroupCount() == mListData.size()) {
                tv_title.setText(titles.get(groupPosition));
            } else {
                // Position 0 takes the title of the first non-empty list. Any other position keeps
                // overwriting the title for each non-empty list, so it ends with the last one.
                // With [[], [a], [b]], position 0 gets title 1 and position 1 gets title 2.
                for (int i = 0; i < mListData.size(); i++) {
                    if (groupPosition == 0) {
                        if (mListData.get(i).size() > 0) {
                            tv_title.setText(titles.get(i));
                            return v;
                        }
                    } else {
                        if (mListData.get(i).size() > 0) {
                            tv_title.setText(titles.get(i));
                        }
                    }
                }
            }
            return v;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View v = layoutInflater.inflate(R.layout.item_choose_form_child, parent, false);
            TextView tv_form = v.findViewById(R.id.tv_form);
            CheckBox cb_form = v.findViewById(R.id.cb_form);
            // A tap on the form's title ticks its box.
            tv_form.setOnClickListener(view -> cb_form.performClick());
            // 以分组内数据的长度为基准
            if (getGroupCount() == mListData.size()) {
                // Direct indexing applies only when every group is non-empty.
                tv_form.setText(mListData.get(groupPosition).get(childPosition).title);
                cb_form.setChecked(mListData.get(groupPosition).get(childPosition).isChecked);
                cb_form.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ticking child 2 of three in a single-choice group sets the flags to
                        // false, false, true.
                        if (groupPosition == 0 || groupPosition == 1) {
                            // 固定位置1,2为单选
                            if (cb_form.isChecked()) {
                                for (int j = 0; j < mListData.get(groupPosition).size(); j++) {
                                    mListData.get(groupPosition).get(j).isChecked = j == childPosition;
                                }
                            } else {
                                mListData.get(groupPosition).get(childPosition).isChecked = false;
                            }
                        } else {
                            // 多选
                            mListData.get(2).get(childPosition).isChecked = cb_form.isChecked();
                        }
                        // The redraw rebinds every child from its flag, so siblings cleared in
                        // single-choice groups also update on screen.
                        notifyDataSetChanged();
                    }
                });
            } else {
                // groupPosition is a visible position here. The group view is rebuilt to read its
                // title, and groupA keeps the matching data index for the click listener. If no
                // title matches, the row keeps the layout defaults and gets no check listener.
                View v_group = this.getGroupView(groupPosition, true, convertView, parent);
                TextView tv_title = v_group.findViewById(R.id.tv_title);
                String title = tv_title.getText().toString();
                for (int i = 0; i < mListData.size(); i++) {
                    if (title.equals(titles.get(i))) {
                        // 进行数据绑定
                        tv_form.setText(mListData.get(i).get(childPosition).title);
                        cb_form.setChecked(mListData.get(i).get(childPosition).isChecked);
                        final int groupA = i;
                        cb_form.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (groupA == 0 || groupA == 1) {
                                    // 固定位置1,2为单选
                                    if (cb_form.isChecked()) {
                                        for (int j = 0; j < mListData.get(groupA).size(); j++) {
                                            mListData.get(groupA).get(j).isChecked = j == childPosition;
                                        }
                                    } else {
                                        mListData.get(groupA).get(childPosition).isChecked = false;
                                    }
                                } else {
                                    // 多选
                                    mListData.get(2).get(childPosition).isChecked = cb_form.isChecked();
                                }
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    }
                }
            }
            return v;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable as list items; ticks come only through the checkbox and
            // title listeners.
            return false;
        }
    }

    /**
     * Receives the ticked forms in group order; it is not called when nothing is ticked.
     */
    public interface OnFormChooseListener {
        void onFormChecked(List<GetForms4Json.GetForm> fillForms);
    }

}
