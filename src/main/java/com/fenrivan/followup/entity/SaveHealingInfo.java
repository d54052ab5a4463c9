package com.fenrivan.followup.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Request data for saving a healing record. Date fields are yyyy-mm-dd text.
 */
public class SaveHealingInfo {
	//** String 档案id
	public String dossierId;
	//** String 用户id
	public String createId;
	//** String 团队id
	public String teamId;
	//** Int 0正常病历1虚拟
	//** 如果有促发释义则此字段为诊疗主键id,否则为0
	public String id;
	//** String 慢病名称
	public String diagnose;
	//** String 诊疗名称
	public String healingName;
	//** String 住院号码
	public String inHosNo;
	//** String 治疗方案id
	public String topicId;
	//** List<String> 多选的诊疗计划
	public List<String> topicIds = new ArrayList<>();
	// 新增字段-----------------------------------------------
	// String 医院id
	public String hospital;
	// String 科室id
	public String department;
	// String 治疗医生id
	public String healingDoctor;
	// String 登记号
	public String regNo;
	// String 诊疗卡号
	public String healingcardNo;
	// String 住院入院日期yyyy-mm-dd
	public String inHosDate;
	// String 护士长id
	public String chargeNurse ;
	// String 末次月经日期yyyy-mm-dd
	public String lastMenstDate;
	// String 生育日期
	public String childbirthDate ;
	// String 腕带号码
	public String wristbandNo;
	// String 手术日期yyyy-mm-dd
	public String surgeDate;
	// String 其他信息
	public String healingOtherInfo;
	// String 基础疾病
	public String baseDisease ;
	//String 床号
	public String bedNo;
	//** Int 若其他信息存在时为backup 否则为正常病历‘
	public String dossierType;
	//** Date 创建时间
	public String treatDate;
	//** Date、String 系统时间为yyyy-mm-dd日期，使用公制单位；导入时间为yyyy/mm/dd日期，使用英制单位；
	public String dateType;
	//** String 备注
	public String remark;
	//** 0: 激活 1: disabled
	public String disabled;
	//新增字段-----结束------------------------------------------
	//** uuid
	public String uuid;

	//** 出院时间yyyy-mm-dd
	public String leaveDate;
}
