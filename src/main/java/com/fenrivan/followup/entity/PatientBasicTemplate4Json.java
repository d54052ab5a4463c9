package com.fenrivan.followup.entity;

/**
 * Template that decides which basic-info controls are shown. Most int fields are per-field setting
 * codes, and the name fields hold control labels.
 */
public class PatientBasicTemplate4Json extends BaseBeanMy {
	private static final long serialVersionUID = 1L;

	public PatientBasicTemplate4Json(boolean success, String msg) {
		super(success, msg);
	}

	public PatientBasic data;

	/**
	 * This is a non-static inner class, so creating one in code needs an enclosing
	 * PatientBasicTemplate4Json instance.
	 */
	public class PatientBasic {
		public String topicNames;// 主题
		public String topicIds;// 模板ID

		public String reg_no_name;//登记号控件名称
		
		/**
		 * An int that is never set stays 0, and for reg_no that reads as "not filled in".
		 */
		public int  reg_no;//登记号类型 0:不填 1:必填 2:选填 
		public int  country;	 //国家:
		public int  native_place;   //籍贯:
		public int  nation;   //民族:
		public int  gender;   //性别:
		public int  credit;  //是否允许设为信用就诊卡1:是0:否
		public int  degree;   //学历:
		public int  marryed;   //婚否:
		public int  religion;   //宗教:
		public int  address;   //住址:
		public int  email;   //电子邮箱:
		public int  qq;  //qq:
		public int  weixin ;   //微信:
		public int  healing_other_info;   //其他信息诊疗:
		public String healing_other_info_name;
		public int  healingcard_no;   //诊疗卡号:
		public int  dossier_other_info;   //其他信息:
		public String dossier_other_info_name;
		public int  medicare;   //社保卡，医保卡:
		public int  card_no;   //身份证:
		public int  contact_rel;   //联系人关系:
		public int  contact;   //联系人:
		public int  contact_tel;  //联系人电话:
		public int  in_hos_no;   //住院号:
		public int  in_hos_date;   //入院时间:
		public int  leave_date;   //出院时间:
		public int  default_group;   //患者注册默认分组:
		public int  birth_date;   //出生日期:
		public String birth_date_name;
		public int  childbirth_date;   //生育日期:
		public int  last_menst_date;   //末次月经日期:
		public int  politics;   //政治面貌:
		public int  work;   //工作单位:
		public int wristband_no;//腕带号控件
		/**
		 * This is held as text, unlike the boolean flag below, so compare it as a string.
		 */
		public String isTopicModifiable;//模板是否可修改
		public int  summary;   //是否加入团队摘要:
		public int  surge_date;   //手术日期:
		public int  daily_doctor;   //日常医生:
		public int  daily_hospital;   //日常医院:
		/**
		 * The upper-case field name is the JSON key under default field-name mapping. Renaming it
		 * stops the value from binding.
		 */
		public boolean BRAIN_PAW_SCREEN_TEAM;//是否为脑瘫筛查团队

		public String cardNo_isEmpty;//cardNo_isEmpty 是否必填要根据真实姓名判断 非汉族函数
	}
}
