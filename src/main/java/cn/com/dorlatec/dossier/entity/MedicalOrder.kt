/*
 * Holds one medical order as twelve nullable strings and writes it to a Parcel by hand so it can
 * pass between Android components. writeToParcel and createFromParcel depend on the same field
 * order, so any new field must be added at the same position in both.
 */
package cn.com.dorlatec.dossier.entity

import android.os.Parcel
import android.os.Parcelable

data class MedicalOrder(
    var orderStatus: String? = null,
    var priority: String? = null,
    var doseQty: String? = null,
    var frequency: String? = null,
    var instruction: String? = null,
    var qty: String? = null,
    var orderDoctor: String? = null,
    var ordStartDate: String? = null,
    var ordStartTime: String? = null,
    var stopOrderDoctor: String? = null,
    var stopOrderDate: String? = null,
    var stopOrderTime: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString later returns it as null, so unset fields
        // survive the round trip.
        dest.writeString(orderStatus)
        dest.writeString(priority)
        dest.writeString(doseQty)
        dest.writeString(frequency)
        dest.writeString(instruction)
        dest.writeString(qty)
        dest.writeString(orderDoctor)
        dest.writeString(ordStartDate)
        dest.writeString(ordStartTime)
        dest.writeString(stopOrderDoctor)
        dest.writeString(stopOrderDate)
        dest.writeString(stopOrderTime)
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<MedicalOrder> {
        override fun createFromParcel(parcel: Parcel): MedicalOrder {
            // Reads are positional: the nth readString fills the nth constructor parameter, from
            // orderStatus through stopOrderTime.
            return MedicalOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalOrder?> {
            return arrayOfNulls(size)
        }
    }

}
