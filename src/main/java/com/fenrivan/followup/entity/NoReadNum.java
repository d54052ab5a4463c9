package com.fenrivan.followup.entity;

import java.util.List;

public class NoReadNum {


	/**
	 * success : true
	 * status : 0
	 * id :
	 * msg : 成功
	 * data : [{"num_all":1,"type":"cs"}]
	 */

	public boolean success;
	public String status;
	/**
	 * id is an int while status is a String; keep these types matching the JSON.
	 */
	public int id;
	public String msg;
	public List<DataEntity> data;

	public static class DataEntity {
		/**
		 * num_all : 1
		 * type : cs
		 */

		public int num_all;
		public String type;
	}
}
