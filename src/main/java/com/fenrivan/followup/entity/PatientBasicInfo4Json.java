package com.fenrivan.followup.entity;

/**
 * Response wrapper for a patient's basic information. The success flag and message go to
 * BaseBeanMy, and the payload is held in data.
 */
public class PatientBasicInfo4Json extends BaseBeanMy {
	private static final long serialVersionUID = 1L;

	public PatientBasicInfo4Json(boolean success, String msg) {
		super(success, msg);
	}

	/**
	 * The constructor leaves this null. It holds a value only after it is filled in, for example
	 * by JSON parsing.
	 */
	public PatientBasicData data;

	/**
	 * This is a non-static inner class, so creating one in code needs an enclosing
	 * PatientBasicInfo4Json instance.
	 */
	public class PatientBasicData {
		public boolean isPhonePrefixSf;// 手机号码前缀是否是地址来源
		public String name;// String 姓名
		public String nation;// String 民族 汉族
		public String gender;// String 性别 0女 , 1男
		public String last_menst_date;// String 最后月经时间
		public String country;// String 国家
		public String degree;// String 学历
		public String phone;// String 手机号码
		public String email;// String 电子邮件
		public String create_id;// String 创建人id
		public String address;// String 地址
		public String id;// String 主键
		public String user_id;// String 用户id
		public String daily_hospital;// String 日常医院名称
		public String telephone;// String 电话（分机号）
		public String disabled;// String 是否激活 0激活 1停用
		public String dossier_id;// String 档案id
		public String doctor_id;// String 随访医生id（有医生id就显示医生，否则显示随访护士）
		public String cardNo;// String 身份证号
		public String age;// String 年龄
		public String qq;// String qq
		public String contact;// String 联系人
		public String contact_rel;// String 联系人关系

		public String daily_doctor;// String 日常医生姓名
		public String reg_no;// String 病历号码
		public String work;// String 工作单位
		public String contact_tel;// String 联系人电话
		public String marryed;// String 婚否
		public String native_place;// String 籍贯
		public String team_id;// String 团队id

		public String birth_date;// String 出生日期 1971-01-01
		public String dossier_other_info;// String 其他信息 001
		public String userPhone;// String 电话
		public String userCard;// String 电子卡号
		public String changePwdFlag;//密码验证标识符，0代表输入错误增加未通过，1代表通过，3代表不做验证

		public String showEmphaseOrNot;//是否显示重点关爱患者描述
		public String emphase;//重点关爱患者描述
	}
	
}
