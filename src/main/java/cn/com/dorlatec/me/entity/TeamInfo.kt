/*
 * Carries three optional department fields, making them Parcelable so Android can pass them
 * between components through a Parcel.
 */
package cn.com.dorlatec.me.entity

import android.os.Parcel
import android.os.Parcelable

data class TeamInfo(
    var online_dep_id: String? = null,
    var dep_name: String? = null,
    var dep_type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(online_dep_id)
        parcel.writeString(dep_name)
        parcel.writeString(dep_type)
    }

    /**
     * Returns zero because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamInfo> {
        override fun createFromParcel(parcel: Parcel): TeamInfo {
            // Reads the strings in the same order writeToParcel writes them; changing one order
            // without the other swaps fields.
            return TeamInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TeamInfo?> {
            return arrayOfNulls(size)
        }
    }

}
