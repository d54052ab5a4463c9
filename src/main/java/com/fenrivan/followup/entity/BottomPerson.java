package com.fenrivan.followup.entity;

/**
 * Who fills in a form, offered in the statistics filters: writer "1" the doctor, "0" the patient;
 * content is the label shown.
 */
public class BottomPerson extends BaseBottomEntity {

	public String writer;  //填写人
	public String content; //显示名称

	public BottomPerson(String writer, String content) {
		this.writer = writer;
		this.content = content;
	}
}
