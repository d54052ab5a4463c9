/*
 * Response listing forms, where each GetForm carries an isChecked flag that is false by default.
 */
package com.fenrivan.followup.entity;

import java.util.List;

public class GetForms4Json extends BaseBeanMy {



	public GetForms4Json(boolean success, String msg) {
		super(success, msg);
	}

	public List<GetForm> data;

	public class GetForm {
		public String content_text;
		public String title;
		public String flage;
		public String formId;

		public boolean isChecked;
	}
}
