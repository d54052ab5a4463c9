package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 手术列表（按今日、明日、本周、本月查询）
 */
public class Surgical {

	public int totals;//手术总数

	/**
	 * Status in each page is text: "0" accepted, "1" rejected, "2" waiting.
	 */
	public List<SurgicalPage> pageData;//String title 手术名称  String status 手术状态（状态 0:接受 1:拒绝 2:等待')
	// String scheduledTime 手术时间 String age String gender 年龄 性别 String id 手术id String descSub 手术难度

	public static class SurgicalPage {
		public String title;//手术名称
		public String status;//手术状态（状态 0:接受 1:拒绝 2:等待')
		public String scheduledTime;//手术时间
		public String age;
		/**
		 * This holds only the gender. Age is the separate field above.
		 */
		public String gender;//年龄 性别
		public String id;//手术id
		public String descSub;
		public String name;//患者姓名
	}
}
