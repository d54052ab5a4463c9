package com.fenrivan.followup.entity;

import java.util.List;

public class Topic4Json1 extends BaseBeanMy {
	public List<TopicInfo> data;

	/**
	 * The inherited fields are set directly. The implicit super() call runs BaseBeanMy's no-arg
	 * constructor first.
	 */
	public Topic4Json1(Boolean success, String msg) {
		this.success = success;
		this.msg = msg;
	}

	public class TopicInfo {
		public String id;// String 排序
		/** 是否选中 1:已选中 0:未选中 */
		public String isCheck;//增加选中关系
		/** 是否关联 0:没有关联 1:已关联 */
		public String isRelated;//增加关联关系

		public String name;// String 主题名称
		public String real_num;// String 主题关联患者数量
		public String topic_name; //主题名称
	}

}
