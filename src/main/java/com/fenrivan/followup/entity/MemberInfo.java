/*
 * One member's id, name, avatar and voice volume, the volume as an int.
 */
package com.fenrivan.followup.entity;

public class MemberInfo {

	public String doctorId;

	public String name;

	public String avatar;

	public int voiceVolume;
}
