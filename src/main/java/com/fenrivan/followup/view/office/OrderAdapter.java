/*
 * Binds each OfficeOrder to one row of item_office_order. Name, question, gender and age are
 * always set, and typeCode then picks one of two layouts. Photo/text orders show the last reply
 * time, hide the call-time line, center the status label, and take its text, color and dot from
 * replyStatus. Every other order shows the question time, the call time and a fixed status label.
 */
package com.fenrivan.followup.view.office;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.OfficeOrder;

public class OrderAdapter extends BaseQuickAdapter<OfficeOrder, BaseViewHolder> {


    public OrderAdapter() {
        super(R.layout.item_office_order);
    }

    /**
     * Rows are recycled, so each branch sets every status property it touches: the centering rule,
     * call-time visibility, text color and left drawable. Otherwise a row would keep whatever the
     * previous order left there.
     */
    @Override
    protected void convert(BaseViewHolder helper, OfficeOrder item) {
        helper.setText(R.id.tv_name, item.userName);
        helper.setText(R.id.tv_question, item.question);
        helper.setText(R.id.tv_gender, item.gender);
        TextView textView = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_age, item.age);
        // typeCode "4": photo/text consultation, otherwise phone consultation
        if("4".equals(item.typeCode)) {
            helper.setText(R.id.tv_question_time, item.lastReplyTime);
            helper.setImageResource(R.id.iv_consulting_type, R.drawable.ic_order_photo_text);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // -1 is RelativeLayout.TRUE and turns centering on; the phone branch passes 0 to
            // remove the rule again.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            textView.setLayoutParams(layoutParams);
            helper.setVisible(R.id.tv_call_time, false);
            if ("1".equals(item.replyStatus)) {
                textView.setTextColor(Color.parseColor("#FF3B30"));
                textView.setText("待回复");
                Drawable point = mContext.getResources().getDrawable(R.drawable.point_red);
                // setCompoundDrawables draws the drawable with the bounds it already has, so the
                // dot needs this 20x20 box to be visible.
                point.setBounds(0, 0, 20, 20);
                textView.setCompoundDrawables(point, null, null, null);
            } else {
                textView.setTextColor(Color.parseColor("#3573BB"));
                textView.setText("交谈中");
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            helper.setText(R.id.tv_question_time, item.questionTime);
            helper.setImageResource(R.id.iv_consulting_type, R.drawable.ic_order_phone);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            textView.setLayoutParams(layoutParams);
            helper.setVisible(R.id.tv_call_time, true);
            helper.setText(R.id.tv_call_time, "通话时间：" + item.phoneTime);
            textView.setTextColor(Color.parseColor("#3573BB"));
            textView.setText("待通话");
            textView.setCompoundDrawables(null, null, null, null);
        }

    }
}
