/*
 * One chat message as a list item: getItemType returns 0 when the sender id matches the signed-in
 * doctor's id and 1 otherwise, so the adapter can pick a sent or received layout.
 */
package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.base.MyApplication;

public class ChatMessage implements MultiItemEntity {

    public String name;
    public String from_id;
    public String msg_type;
    public String send_time;
    public String content;
    public String additional_info;  //多项信息json，@消息、视频语音时长等
    public String msg_category;//0-接收方确认已读 1-阅读中心的消息，不做处理
    public String duration;
    public String status;//定时消息未发送1，发送成功2，发送失败3
    public String doctor_head_url;
    public String hos_name;
    public String title_name; //表示职称

    @Override
    public int getItemType() {
        // A null from_id just gives 1, but the current doctor and its doctor_id must not be null.
        if (MyApplication.getInstance().getCurrDoctorICare().doctor_id.equals(from_id)) {
            return 0;
        }
        return 1;
    }
}
