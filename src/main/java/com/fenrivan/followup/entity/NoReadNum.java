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
	 * id is a String like status; the sample answers it empty. Keep these types matching the JSON.
	 */
	public String id;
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
