/*
 * A BaseBottomEntity entry that pairs a department code with its name, both set once by the
 * constructor.
 */
package com.fenrivan.followup.entity;

public class BottomDimension extends BaseBottomEntity {

	public String id; //科室编码
	public String name; //科室名称

	public BottomDimension(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
