/*
 * Carries a downloadable case file with patient details and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the eight strings and the Parcel constructor
 * reads them back in the same order, and that order is the only thing tying each value to its
 * field.
 */
package com.fenrivan.followup.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门诊术后预查看界面的下载文件
 */
public class CaseInfo implements Parcelable {

    public String url; //下载地址
    public String name;
    public String gender;
    public String age;
    public String dossierId;
    public String healingId;
    public String finishFlag; //是否出院
    public String fileSize; //病历归档成功时不为空

    public CaseInfo() {
    }

    /**
     * Reads in exactly the write order; a field added here must go at the same position in
     * writeToParcel, or every later field shifts.
     */
    protected CaseInfo(Parcel in) {
        url = in.readString();
        name = in.readString();
        gender = in.readString();
        age = in.readString();
        dossierId = in.readString();
        healingId = in.readString();
        finishFlag = in.readString();
        fileSize = in.readString();
    }

    public static final Creator<CaseInfo> CREATOR = new Creator<CaseInfo>() {
        @Override
        public CaseInfo createFromParcel(Parcel in) {
            return new CaseInfo(in);
        }

        @Override
        public CaseInfo[] newArray(int size) {
            return new CaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(dossierId);
        dest.writeString(healingId);
        dest.writeString(finishFlag);
        dest.writeString(fileSize);
    }
}
