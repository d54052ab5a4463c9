/*
 * Leaf entry for a BaseNode-based tree list, carrying one order's fields plus display flags. The
 * Parcel constructor and writeToParcel move the sixteen string fields from ordIndex to orderDate
 * in one shared order. conLoad, isLastOneOnTheDay and childNode are not parcelled, so a restored
 * node has null, false and null for them.
 */
package cn.com.dorlatec.dossier.entity

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides BaseNode's child list and defaults to null, which the Parcel constructor
 * picks up through this().
 */
class MedicalOrderChildNode(override var childNode: MutableList<BaseNode>? = null) : BaseNode(), Parcelable {
    var ordIndex: String? = null
    var itemDesc: String? = null
    var orderStatus: String? = null
    var priority: String? = null
    var doseQty: String? = null
    var doseUom: String? = null
    var frequency: String? = null
    var instruction: String? = null
    var qty: String? = null
    var orderDoctor: String? = null
    var ordStartDate: String? = null
    var ordStartTime: String? = null
    var stopOrderDoctor: String? = null
    var stopOrderDate: String? = null
    var stopOrderTime: String? = null
    var orderDate: String? = null
    var conLoad: String? = null
    /**
     * Starts false and, because it is not parcelled, is false again after a Parcel round trip.
     */
    var isLastOneOnTheDay: Boolean = false

    /**
     * Reads must follow writeToParcel's order exactly; swapping two reads would put each value
     * into the other field.
     */
    constructor(parcel: Parcel) : this() {
        ordIndex = parcel.readString()
        itemDesc = parcel.readString()
        orderStatus = parcel.readString()
        priority = parcel.readString()
        doseQty = parcel.readString()
        doseUom = parcel.readString()
        frequency = parcel.readString()
        instruction = parcel.readString()
        qty = parcel.readString()
        orderDoctor = parcel.readString()
        ordStartDate = parcel.readString()
        ordStartTime = parcel.readString()
        stopOrderDoctor = parcel.readString()
        stopOrderDate = parcel.readString()
        stopOrderTime = parcel.readString()
        orderDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordIndex)
        parcel.writeString(itemDesc)
        parcel.writeString(orderStatus)
        parcel.writeString(priority)
        parcel.writeString(doseQty)
        parcel.writeString(doseUom)
        parcel.writeString(frequency)
        parcel.writeString(instruction)
        parcel.writeString(qty)
        parcel.writeString(orderDoctor)
        parcel.writeString(ordStartDate)
        parcel.writeString(ordStartTime)
        parcel.writeString(stopOrderDoctor)
        parcel.writeString(stopOrderDate)
        parcel.writeString(stopOrderTime)
        parcel.writeString(orderDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalOrderChildNode> {
        override fun createFromParcel(parcel: Parcel): MedicalOrderChildNode {
            // Delegates to the Parcel constructor, which fills a fresh node whose childNode is
            // null.
            return MedicalOrderChildNode(parcel)
        }

        override fun newArray(size: Int): Array<MedicalOrderChildNode?> {
            return arrayOfNulls(size)
        }
    }

}
