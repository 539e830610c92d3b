/*
 * Binds template file names to cards that show a preview image and a title. Each name is resolved
 * under the app's cache directory, and the external cache is preferred when external storage is
 * available. On first bind the asset under templates/ is copied there, then Glide loads the cached
 * file.
 */
package com.solneto.exceleditor.adapter

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemHomeTemplateBinding
import unnamed.FilePaths
import java.io.File

class TemplateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_template) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemHomeTemplateBinding.bind(holder.itemView)
        // externalCacheDir can be null even when storage reports as enabled, so it falls back to
        // the internal cache.
        val cacheDir = if (SDCardUtils.isSDCardEnableByEnvironment()) {
            Utils.getApp().externalCacheDir?.absolutePath ?: Utils.getApp().cacheDir.absolutePath
        } else Utils.getApp().cacheDir.absolutePath
        val cacheFile = File(cacheDir, item)
        // Copies from the assets only when no cached copy exists; after that, every bind reuses
        // the file.
        if (!cacheFile.exists()) {
            ResourceUtils.copyFileFromAssets(FilePaths.join("templates/", item), cacheFile.absolutePath)
        }
        // Passing the ImageView to Glide.with ties the request to the lifecycle of that view's
        // host.
        Glide.with(binding.templateImage)
            .load(cacheFile)
            .into(binding.templateImage)
        // An item named budget.xlsx, for example, gets the title budget.
        binding.templateTitle.text = FileUtils.getFileNameNoExtension(cacheFile)
    }
}
