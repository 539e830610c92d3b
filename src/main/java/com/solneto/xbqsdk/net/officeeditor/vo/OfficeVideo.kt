/*
 * Parcelable by hand, so a video can travel in an intent or bundle; the creator reads the fields
 * in exactly the order writeToParcel writes them.
 */
package com.solneto.xbqsdk.net.officeeditor.vo

import android.os.Parcel
import android.os.Parcelable

/** One course video; index is its place in its collection. */
data class OfficeVideo(
    val id: Long = 0,
    val collectionId: Long = 0,
    val index: Int = 0,
    val title: String = "",
    val thumbnail: String = "",
    val url: String = "",
    val isNeedVip: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(collectionId)
        dest.writeInt(index)
        dest.writeString(title)
        dest.writeString(thumbnail)
        dest.writeString(url)
        // The Parcel carries the Boolean as 1 or 0, and createFromParcel turns it back by
        // comparing with 1.
        dest.writeInt(if (isNeedVip) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfficeVideo> {
            // The strings were written from non-null fields, so readString() returns non-null
            // values here and the !! holds.
            override fun createFromParcel(p: Parcel) = OfficeVideo(
                p.readLong(), p.readLong(), p.readInt(),
                p.readString()!!, p.readString()!!, p.readString()!!, p.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<OfficeVideo>(size)
        }
    }
}
