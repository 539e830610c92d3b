/*
 * Looks up the adapter item at the stored position, turns it into a template file through
 * getTemplateFile, and starts ExcelActivity with that file's absolute path.
 */
package com.solneto.exceleditor.ui

import com.solneto.exceleditor.ui.excel.ExcelActivity
import com.solneto.exceleditor.utils.getTemplateFile

internal class OpenTemplateFileAction(
    private val fragment: TemplatesFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val item = fragment.templateAdapter.getItem(position)
        val xlsxFile = getTemplateFile(fragment.requireContext(), item)
        ExcelActivity.start(xlsxFile.absolutePath)
    }
}
