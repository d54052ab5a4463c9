package com.fenrivan.followup.entity;

/**
 * Message record shared by the old and new sync endpoints. Even the numeric codes are Strings, so
 * compare them with equals against text such as "0".
 */
public class ReplyInfo {
    /**
     * 都用到的字段（原同步数据接口）
     */
    public String reply_type;//消息类型 0聊天 1计划提醒 2阅读计划提醒 3知道了计划提醒 4新评论  5回复评论 6绑定变化提醒 7自定义表单 8护士变更提醒
    public String typeFlag;//模板表单标识 (1-模板通知，2-表单通知)
    public String doctor_id;//String 用户列表接口获取到的 doctor_id
    public String user_id;//String 用户id
    public String time_length;//音频时长
    public String create_id;//String 发送人 id
    /**
     * The key is spelled creat_date. Keep the spelling so the value still binds.
     */
    public String creat_date;//String 创建时间
    public String userName;//String 患者姓名
    public String reply_content;//String 回复（评论或者聊天）内容
    public String upload_attachment_url;//String 文件地址
    public String reply_date;//String 回复（评论或者聊天）时间
    public String gender;//String 性别 0女 , 1男
    public String id;//String 回复id
    public String disabled;
    public String plan_id;//String 计划id
    public String writer;
    public boolean isLatestAbnormalReminders;//是否是最新的异常计划提醒
    public String planExecDate;//计划执行时间，如果在执行时间之前，那么跳入就诊支持，左侧红色标记，不滚到页尾标记，如果不存在则按照之前处理，之后直接走H5处理

    /**
     * 留言提醒是否已完成，跳入H5时用来判断已完成按钮是否可点
     */
    public String finishCsmFlag;

    /**
     * 都用到的字段（现同步数据接口）
     */

    public String healingId;//评论 医师Id  自定义医师  自定义护士  变更提醒 护士Id

    /**
     * 现同步数据接口独有字段
     */
    public String doctorAvatarUrl;//评论 。最下面的，回复列表 头像参数
    public String resultLink;//评论 ，跳入H5
    /**
     * This is declared String, so content codes arrive as "0" to "4" rather than as ints.
     */
    public String content_type;//Int 回复内容数据类型  0文字 1图片 2语音 3文件 4富文本
    public String dossierId;//String 档案id

    /**
     * uuid的用处
     *  现在消息记录页面通知重复,用uuid标记推送
     */
    public String uuid;//String 推送消息的唯一标识
}
