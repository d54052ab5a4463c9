/*
 * A count and a page of experts, reusing the parcelable Expert item.
 */
package com.fenrivan.followup.entity;

import java.util.List;

public class ExpertToAdd {

	public int total;

	public List<GroupDoctorAndExpert.Friend.Expert> doctorList;


}
