package com.fenrivan.followup.entity;

public class QRCodeUrl {
    /**
     * With default field-name mapping, the capitalised name is the JSON key. Renaming it loses the
     * value.
     */
    public String QrCodeUrl;
    /**
     * 个人信息二维码的简介
     */
    public String hos_name;//String 医院名称
    public String title_name;//String 医生职称
    public String good_disease;//String 擅长疾病
    public String simple_desc;//String 个人简介
    public String name;//String 姓名 （后台获取）
    public String department;//“科室id”=String 科室（后台获取）
}
