/*
 * Defines string identifiers for the message screen tabs, each a lowercase literal, as interface
 * constants.
 */
package com.fenrivan.message.umeng;

/**
 * Interface fields are implicitly public static final, so these values are compile-time constants
 * that callers can inline.
 */
public interface UMengEvent {

	/**
	 * 消息-患者tab
	 */
	String	MSG_TAB_PATIENT	= "msg_tab_patient";

	/**
	 * 消息-专家tab
	 */
	String	MSG_TAB_EXPERT	= "msg_tab_expert";

	/**
	 * 消息-团队tab
	 */
	String	MSG_TAB_TEAM	= "msg_tab_team";

	/**
	 * 消息-危机tab
	 */
	String	MSG_TAB_CRITICAL	= "msg_tab_critical";

	/**
	 * 消息-异常tab
	 */
	String	MSG_TAB_ABNORMAL	= "msg_tab_abnormal";

}
