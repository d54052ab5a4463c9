/*
 * Response with team doctors and friend experts grouped by hospital, shaped for an expandable
 * multi-type list. Each Friend is a level-0 group row of item type 0, and each Expert is a child
 * row of item type 1. Expert is also Parcelable, so a chosen expert can move between Android
 * components with its isChecked and isAdded flags.
 */
package com.fenrivan.followup.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDoctorAndExpert {

	public List<Doctor> docList;
	/**
	 * Gson reads this list from either "friendList" or "pageData", so two response shapes share
	 * the class.
	 */
	@SerializedName(alternate = {"pageData"}, value = "friendList")
	public List<Friend> friendList;

	/**
	 * A team doctor; unlike Expert, it is neither Parcelable nor a list item type.
	 */
	public static class Doctor {

		public String name;
		public String daily_name;
		public String hos_name;
		public String title_name;
		public String upload_attachment_url;
		public String regAttachmentUrl; //账号资料头像地址
		public String fileUuid; //不用了
		public String doctor_id;
		public String doctor_head_url;
		public String good_disease;

		public String simple_desc;
		public String triage_online;

		public String hospital_id; //医院id，用于取医院logo
	}

	public static class Friend extends AbstractExpandableItem<Friend.Expert> implements MultiItemEntity {
		@SerializedName("hos_name")
		public String hospitalName;
		public List<Expert> expertList;

		@Override
		public int getItemType() {
			return 0;
		}

		@Override
		public int getLevel() {
			return 0;
		}

		public static class Expert implements MultiItemEntity, Parcelable {

			/**
			 * Accepts "doctor_id" or "friend_id", so friend entries and doctor entries fill the
			 * same field.
			 */
			@SerializedName(alternate = {"friend_id"}, value = "doctor_id")
			public String doctor_id;
			public String unified_user_id;
			public String name;
			public String daily_name;
			public String hos_name;
			public String hospital_id;
			public String title_name;
			public String upload_attachment_url;//手机端传的头像
			public String regAttachmentUrl; //账号资料头像地址
			public String fileUuid; //不用了
			public String doctor_head_url;
			public String good_disease;

			public String simple_desc;
			public String triage_online;

			/**
			 * Default to false and, like every other Expert field, survive the parcel round trip.
			 */
			public boolean isChecked;
			public boolean isAdded;

			@Override
			public int getItemType() {
				return 1;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * The write order must match the Parcel constructor field for field: names, then ids
			 * and urls, then the two flags, then simple_desc and triage_online.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.name);
				dest.writeString(this.good_disease);
				dest.writeString(this.fileUuid);
				dest.writeString(this.daily_name);
				dest.writeString(this.hos_name);
				dest.writeString(this.hospital_id);
				dest.writeString(this.title_name);
				dest.writeString(this.upload_attachment_url);
				dest.writeString(this.regAttachmentUrl);
				dest.writeString(this.doctor_id);
				dest.writeString(this.doctor_head_url);
				dest.writeString(this.unified_user_id);
				// Each flag goes as one byte, 1 for true and 0 for false; the constructor turns
				// any non-zero byte back into true.
				dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
				dest.writeByte(this.isAdded ? (byte) 1 : (byte) 0);
				dest.writeString(this.simple_desc);
				dest.writeString(this.triage_online);
			}

			public Expert() {
			}

			/**
			 * Reads in the same order writeToParcel writes; a field added to one method and not
			 * the other shifts every value after it.
			 */
			protected Expert(Parcel in) {
				this.name = in.readString();
				this.good_disease = in.readString();
				this.fileUuid = in.readString();
				this.daily_name = in.readString();
				this.hos_name = in.readString();
				this.hospital_id = in.readString();
				this.title_name = in.readString();
				this.upload_attachment_url = in.readString();
				this.regAttachmentUrl = in.readString();
				this.doctor_id = in.readString();
				this.doctor_head_url = in.readString();
				this.unified_user_id = in.readString();
				this.isChecked = in.readByte() != 0;
				this.isAdded = in.readByte() != 0;
				this.simple_desc = in.readString();
				this.triage_online = in.readString();
			}

			public static final Parcelable.Creator<Expert> CREATOR = new Parcelable.Creator<Expert>() {
				@Override
				public Expert createFromParcel(Parcel source) {
					return new Expert(source);
				}

				@Override
				public Expert[] newArray(int size) {
					return new Expert[size];
				}
			};
		}
	}


}
