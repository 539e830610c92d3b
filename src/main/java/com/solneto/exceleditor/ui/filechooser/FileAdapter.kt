/*
 * Binds File items into list rows, showing a folder icon for directories or a spreadsheet icon
 * with a readable size for other files, plus the name and a check mark for the one selected file.
 * Selection is a single field. setSelectedFile redraws the old and new selected rows through
 * refreshItem, which redraws everything when the file is not in the list.
 */
package com.solneto.exceleditor.ui.filechooser

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemFileBinding
import com.blankj.utilcode.util.ConvertUtils
import java.io.File

class FileAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_file) {

    private var selectedFile: File? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val file = item as File
        val binding = ItemFileBinding.bind(holder.itemView)
        if (file.isDirectory) {
            binding.ivImage.setImageResource(R.drawable.ic_folder_close)
            binding.tvFileSize.visibility = View.GONE
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_f_excel)
            binding.tvFileSize.visibility = View.VISIBLE
            binding.tvFileSize.text = ConvertUtils.byte2FitMemorySize(file.length())
        }
        binding.tvFileName.text = file.name
        // File equality compares paths, so a list rebuilt with new File objects for the same paths
        // still shows the check.
        if (file == selectedFile) {
            binding.ivCheck.visibility = View.VISIBLE
        } else {
            binding.ivCheck.visibility = View.GONE
        }
    }

    fun refreshItem(file: File) {
        val index = data.indexOf(file)
        if (index >= 0) {
            notifyItemChanged(index)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setSelectedFile(selectedFile: File) {
        // The previous row is redrawn first so its check mark is cleared once the field changes.
        this.selectedFile?.let {
            refreshItem(it)
        }
        this.selectedFile = selectedFile
        refreshItem(selectedFile)
    }
}
