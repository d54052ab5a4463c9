package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of teams. The constructor leaves it null until a response fills it.
 */
public class TeamInfo4Json extends BaseBeanMy {
	public List<TeamInfoData> data;

	public TeamInfo4Json(boolean success, String msg) {
		super(success, msg);
	}

	/**
	 * Java serialization of this non-static inner class also writes its enclosing TeamInfo4Json.
	 */
	public class TeamInfoData implements Serializable {
		public String dep_name;// String 团队名称
		public String dep_type;//team就显示“加入科室团队” 其他就是“集中管理”
		public String id;
		public String reply_date;// String
		public String doctor_id;// String
		public String add_date;
		public String online_dep_id;// Stirng 团队id
		public String member_level;// Stirng 团队成员级别 1:医生 2:护士  3：医助
		public String agreed;
		/**
		 * The delete permission flags are text, "1" or "0".
		 */
		public String delPlan;//是否允许删除档案时删除计划：1是，0否
		public String delHel;//是否允许删除档案时删除诊疗：1是，0否
		public String delDos;//是否允许删除档案：1是，0否
	}
}
