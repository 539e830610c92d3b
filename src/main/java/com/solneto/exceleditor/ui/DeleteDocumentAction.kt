/*
 * Deletes a document's database row and both of its files, then removes its row from the
 * activity's adapter if the adapter still holds that item.
 */
package com.solneto.exceleditor.ui

import com.solneto.exceleditor.db.entity.ExcelBean
import com.blankj.utilcode.util.FileUtils

class DeleteDocumentAction(private val activity: MyDocumentActivity, private val item: ExcelBean) {
    suspend fun delete() {
        activity.db.excelDao().let {
            it.delete(item)
            FileUtils.delete(item.path)
            FileUtils.delete(item.xlsxPath)
            activity.adapter.data.indexOf(item).takeIf { it != -1 }?.let {
                activity.adapter.removeAt(it)
            }
        }
    }
}
