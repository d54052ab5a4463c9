package com.fenrivan.followup.entity;

/**
 * 随访详情记录 名字类
 */
public class StaChargeForm extends BaseBottomEntity {
	/**
	 *  随访详情记录页面的名字，通过 主题名，表单名，时间，操作人 来比较数据，然后分类
	 */
	public StaChargeForm(String chargeName){
		// The name is set only here. The field stays public and can still be overwritten later.
		this.chargeName = chargeName;
	}
	public String chargeName;
}
