/*
 * Describes one saved spreadsheet document, both as a Room row in t_excelinfo and as a Parcelable
 * that can be passed through Bundles and Intents. Room builds instances through the no-argument
 * constructor and the property setters. The parcel path goes from CREATOR to the Parcel
 * constructor, which reads fields in the same order that writeToParcel writes them.
 */
package com.solneto.exceleditor.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Date

@Keep
@Entity(tableName = "t_excelinfo")
class ExcelBean() : Parcelable {
    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Int = 0

    /**
     * 标题
     */
    @ColumnInfo
    var title: String = ""

    /**
     * 路径
     */
    @ColumnInfo
    var path: String = ""

    /**
     * 工作簿路径
     */
    @ColumnInfo
    var xlsxPath: String = ""

    /**
     * 创建时间
     */
    @ColumnInfo
    var createTime: Long = System.currentTimeMillis()

    /**
     * Reads must follow writeToParcel's order exactly: id, title, path, xlsxPath, createTime.
     */
    @Ignore
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Every string is written from a non-null property, so a null read is not expected; if one
        // occurs, the assertion throws.
        title = parcel.readString()!!
        path = parcel.readString()!!
        xlsxPath = parcel.readString()!!
        createTime = parcel.readLong()
    }

    /**
     * Formats the time in the device's default locale and time zone, to the minute, and creates a
     * new formatter on each call.
     */
    fun createTimeStr() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(createTime))

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeString(xlsxPath)
        parcel.writeLong(createTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExcelBean> {
        override fun createFromParcel(parcel: Parcel): ExcelBean = ExcelBean(parcel)

        override fun newArray(size: Int): Array<ExcelBean?> = arrayOfNulls(size)
    }
}
