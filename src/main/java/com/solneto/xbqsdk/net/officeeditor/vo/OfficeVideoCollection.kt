/*
 * Parcelable by hand: writeToParcel writes id and then title, and the creator must read them in
 * that same order.
 */
package com.solneto.xbqsdk.net.officeeditor.vo

import android.os.Parcel
import android.os.Parcelable

/** A course: a titled list of videos. */
data class OfficeVideoCollection(
    val id: Long = 0,
    val title: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfficeVideoCollection> {
            // title was written from a non-null field, so the !! holds for any parcel this class
            // wrote.
            override fun createFromParcel(p: Parcel) = OfficeVideoCollection(p.readLong(), p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OfficeVideoCollection>(size)
        }
    }
}
