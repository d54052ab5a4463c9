/*
 * A BaseBottomEntity entry that pairs a doctor code with the doctor's name, both set by the
 * constructor.
 */
package com.fenrivan.followup.entity;

public class BottomDoctor extends BaseBottomEntity {

	public String doctor_id; //医生编码
	public String name;   //医生名称

	public BottomDoctor(String doctor_id, String name) {
		this.doctor_id = doctor_id;
		this.name = name;
	}
}
