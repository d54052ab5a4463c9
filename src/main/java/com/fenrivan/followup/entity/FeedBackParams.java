/*
 * Request body for submitting a feedback message with device details such as network, phone model
 * and system version.
 */
package com.fenrivan.followup.entity;

public class FeedBackParams {

	public String content;

	public String source;

	public String msgType;

	public String type;

	public String netEnvironment;

	public String phoneModel;

	public String sysVersion;

	public String userId;

	public String replyFrom;

	public String imgUuid;

	public String feedBackId;

}
