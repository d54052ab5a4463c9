/*
 * Holds two video-call permission flags and a text field, and moves them between Android
 * components as a Parcelable.
 */
package com.fenrivan.followup.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc: 是否有视频聊天权限。
 */
public class VideoAuthority implements Parcelable {
    public int fromFlag;//对方是否允许我的视频，0不允许  1允许
    public int toFlag;// 我是否允许对方视频，0不允许  1允许
    public String noAuthorities;


    /**
     * Reads fields in the same order writeToParcel writes them: fromFlag, toFlag, then
     * noAuthorities. Reordering either side mixes up the fields.
     */
    protected VideoAuthority(Parcel in) {
        fromFlag = in.readInt();
        toFlag = in.readInt();
        noAuthorities = in.readString();
    }

    public static final Creator<VideoAuthority> CREATOR = new Creator<VideoAuthority>() {
        @Override
        public VideoAuthority createFromParcel(Parcel in) {
            return new VideoAuthority(in);
        }

        @Override
        public VideoAuthority[] newArray(int size) {
            return new VideoAuthority[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromFlag);
        dest.writeInt(toFlag);
        dest.writeString(noAuthorities);
    }
}
