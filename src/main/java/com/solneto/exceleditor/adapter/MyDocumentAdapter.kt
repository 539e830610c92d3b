/*
 * Binds ExcelBean records to list rows, putting each record's title in one text view and its
 * createTimeStr() result in the other.
 */
package com.solneto.exceleditor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemMydocumentBinding
import com.solneto.exceleditor.db.entity.ExcelBean

class MyDocumentAdapter : BaseQuickAdapter<ExcelBean, BaseViewHolder>(R.layout.item_mydocument) {

    override fun convert(holder: BaseViewHolder, item: ExcelBean) {
        val binding = ItemMydocumentBinding.bind(holder.itemView)
        binding.videoTitle.text = item.title
        binding.videoDesc.text = item.createTimeStr()

    }
}
