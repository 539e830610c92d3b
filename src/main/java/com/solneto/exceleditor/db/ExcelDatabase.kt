/*
 * Room database that holds the t_excelinfo table of ExcelBean rows, at schema version 5.
 */
package com.solneto.exceleditor.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.solneto.exceleditor.db.entity.ExcelBean

import unnamed.ExcelDao

/**
 * exportSchema = false means no schema file is exported to track version history.
 */
@Database(entities = [ExcelBean::class], version = 5, exportSchema = false)
abstract class ExcelDatabase : RoomDatabase() {
    abstract fun excelDao(): ExcelDao
}
