/*
 * A feedback thread: user info, replies and the latest feedback entries.
 */
package com.fenrivan.followup.entity;

import java.util.List;

public class Feedback {

	public UserInfo userInfo;

	public List<FeedbackItem> replyList;

	public List<LastFeedback> lastFeedback;


	public class LastFeedback {

		/**
		 * A long, unlike FeedbackItem.reply_time, which is a string, so the two lists carry times
		 * in different forms.
		 */
		public long reply_time;
		public String content;
		public String status;
		public String id;

	}

	public static class FeedbackItem {

		public String reply_time;
		public String content;
		public String name;
		public String id;
		public String imgUrl;
		public String reply_from;


	}

	public class UserInfo {

		public String password;

	}
}
