/*
 * Carries one prescription id as a message, set by the only constructor.
 */
package com.fenrivan.followup.entity;

/**
 * 医生-药品推荐 数据的消息体
 */
public class MedRecommendationMessage {

	public MedRecommendationMessage(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	public String prescriptionId;
}
