/*
 * Topic picker with a check box per topic and two modes. In select-all mode every topic is
 * checked; in single mode exactly one is. Clicking a checked box in select-all mode narrows the
 * selection to that topic. In single mode, clicking any box moves the selection to it, and
 * setSelectAll returns to all or none. Each change notifies the topic listener with the mode and
 * the single selected topic. Tapping a checked topic's name reports its id to the form listener.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.statistics.CompletionTopic;
import com.fenrivan.followup.util.CheckBoxUtil;

import java.util.List;

public class ConditionTopicAdapter extends BaseQuickAdapter<CompletionTopic, BaseViewHolder> {

    private OnTopicSelectListener listener;
    private OnFormSelectListener formSelectListener;
    /**
     * Starts in select-all mode, though the topics' checked flags are only forced to match by
     * setSelectAll.
     */
    private boolean isSelectAll = true;
    private Context context;


    public ConditionTopicAdapter(Context context, List<CompletionTopic> data) {
        super(R.layout.item_completion_topic, data);
        this.context = context;
    }

    public void setOnTopicSelectListener(OnTopicSelectListener listener) {
        this.listener = listener;
    }

    public void setOnFormSelectListener(OnFormSelectListener formSelectListener) {
        this.formSelectListener = formSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompletionTopic item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_topic);
        TextView tvName = (TextView) helper.getView(R.id.tv_topic_name);
        // Captured at bind time and used later as an index into getData().
        int position = helper.getLayoutPosition();
        checkBox.setChecked(item.isChecked());
        // 字体颜色设置
        tvName.setTextColor(Color.parseColor("#487FBF"));
        CheckBoxUtil.setCheckBox(checkBox, context, (int)(context.getResources().getDimension(R.dimen.common_18)), (int)(context.getResources().getDimension(R.dimen.common_5)));
        helper.setText(R.id.tv_topic_name, Html.fromHtml("<u>" + item.getTopicName() + "</u>"));
        // A click toggles the box itself, but the handler rebinds every row from the model. So
        // clicking the only selected topic in single mode leaves it checked.
        checkBox.setOnClickListener(v -> onCheckBoxClicked(position));
        tvName.setOnClickListener(v -> {
            // The form listener fires only for a checked topic.
            if (!item.isChecked())
                return;
            if (formSelectListener != null)
                formSelectListener.onFormSelect(position, item.getTopicId());
        });
    }

    /**
     * With topics A, B and C all checked in select-all mode, clicking B leaves only B checked and
     * switches to single mode. Clicking an unchecked box in select-all mode changes nothing except
     * the rebind.
     */
    private void onCheckBoxClicked(int position) {
        CompletionTopic item = getData().get(position);
        if (isSelectAll) {
            if (item.isChecked()) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChecked(i == position);
                }
                isSelectAll = false;
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(i == position);
            }
        }
        // Rebinds all rows because the click may have unchecked other rows too.
        notifyDataSetChanged();
        if (listener != null)
            listener.onTopicSelected(isSelectAll, getSelectedTopic());
    }

    /**
     * 全选设置
     */
    public void setSelectAll(boolean isAll) {
        isSelectAll = isAll;
        for (CompletionTopic topic : getData()) {
            topic.setChecked(isAll);
        }
        notifyDataSetChanged();
        if (listener != null)
            listener.onTopicSelected(isSelectAll, getSelectedTopic());
    }

    /**
     * 是否全选
     */
    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * 获取选择的主题
     */
    public CompletionTopic getSelectedTopic() {
        // In select-all mode no single topic counts as selected, so this returns null. It also
        // returns null when nothing is checked.
        if (isSelectAll)
            return null;
        for (CompletionTopic topic : getData()) {
            if (topic.isChecked())
                return topic;
        }
        return null;
    }

    /**
     * Joins checked ids in single quotes with commas, for example 'a','b'. Returns an empty string
     * when none are checked.
     */
    public String getSelectedTopicIds() {
        StringBuilder stb = new StringBuilder();
        boolean firstId = true;
        for (CompletionTopic topic : getData()) {
            if (topic.isChecked()) {
                if (!firstId)
                    stb.append(",");
                stb.append("'");
                stb.append(topic.getTopicId());
                stb.append("'");
                firstId = false;
            }
        }
        return stb.toString();
    }

    /**
     * Returns an empty string in select-all mode or when nothing is checked, otherwise the
     * selected topic's id.
     */
    public String getSelectedSingleTopicId() {
        if (isSelectAll)
            return "";
        CompletionTopic topic = getSelectedTopic();
        return topic != null ? topic.getTopicId() : "";
    }

    public interface OnTopicSelectListener {
        void onTopicSelected(boolean isSelectAll, CompletionTopic selectedCompletionTopic);
    }

    public interface OnFormSelectListener {
        void onFormSelect(int position, String topicId);
    }
}
