/*
 * Loads saved ExcelBean rows page by page from the Room database, 20 rows per page.
 */
package com.solneto.exceleditor.bean.viewmodel

import androidx.lifecycle.ViewModel

import com.solneto.exceleditor.db.ExcelDatabase
import com.solneto.exceleditor.db.entity.ExcelBean

class MyDocumentViewModel(
    val database: ExcelDatabase,
) : ViewModel() {
    var pageIndex = 0
    val pageSize = 20
    var offset = 0

    suspend fun findFirstPage(): List<ExcelBean> {
        // Resetting pageIndex gives an offset of 0 * 20 = 0, so this returns rows 0 to 19.
        pageIndex = 0
        offset = pageIndex * pageSize
        return database.excelDao().getPage(pageSize, offset)
    }
}
