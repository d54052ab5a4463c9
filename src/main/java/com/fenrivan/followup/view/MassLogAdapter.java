/*
 * Binds each log entry to an item_mass_log row. It sets a channel icon, the send time and the
 * message content, then builds a list of per-recipient results by hand inside ll_result. Each
 * recipient gets its own inflated row with a coloured status, and rows are separated by one-pixel
 * dividers.
 */
package com.fenrivan.followup.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.MsgLogStatus;

import java.util.List;

/**
 * 群发记录列表适配器
 */

public class MassLogAdapter extends BaseQuickAdapter<MsgLogStatus.PageDataEntity, BaseViewHolder>{

    public MassLogAdapter() {
        super(R.layout.item_mass_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgLogStatus.PageDataEntity item) {
        // Only the value "1" shows the WeChat icon; any other value, including null, shows the SMS
        // icon.
        if ("1".equals(item.msgType)) {//消息类型1：微信
            helper.setImageResource(R.id.iv_type, R.drawable.ic_weixin);
        } else {
            helper.setImageResource(R.id.iv_type, R.drawable.ic_sms);
        }
        helper.setText(R.id.tv_send_time, item.msgTime);
        helper.setText(R.id.tv_msg_content, item.msgContent);
        LinearLayout llResult = helper.getView(R.id.ll_result);
        // Recycled holders still contain rows from the item they showed before, so the container
        // is cleared before rebuilding.
        llResult.removeAllViews();
        // item.list must not be null. An empty list leaves the result area empty.
        for (int j = 0; j < item.list.size(); j++) {
            addResultItem(llResult, item.list, j);
        }
    }

    /**
     * 添加一项发送结果
     * @param llResult 父容器
     * @param list 列表
     * @param i 下标
     */
    private void addResultItem(LinearLayout llResult, List<MsgLogStatus.PageDataEntity.ListEntity> list, int i) {
        // attachToRoot is false so the parent's layout params apply, and addView below attaches
        // the row exactly once.
        View itemLog = LayoutInflater.from(mContext).inflate(R.layout.item_mass_log_status, llResult, false);
        TextView tvName = itemLog.findViewById(R.id.tv_patient_name);
        TextView tvPhone = itemLog.findViewById(R.id.tv_phone_number);
        TextView tvStatus = itemLog.findViewById(R.id.tv_status);

        tvName.setText(list.get(i).name);
        tvPhone.setText(list.get(i).telephone);
        tvStatus.setText(list.get(i).msgResult);
        // A result equal to this literal gets the first colour, and any other value gets the
        // second. Calling equals on the literal means a null result falls to the second colour.
        if ("失败".equals(list.get(i).msgResult)) {
            tvStatus.setTextColor(Color.parseColor("#EE5B6D"));
        }else {
            tvStatus.setTextColor(Color.parseColor("#4A4A4A"));
        }
        llResult.addView(itemLog);
        //添加分割线
        if(i != list.size() - 1){
            View view = new View(mContext);
            view.setBackgroundResource(R.color.light_line);
            // The divider height of 1 is in pixels, not dp.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(param);
            llResult.addView(view);
        }

    }
}
