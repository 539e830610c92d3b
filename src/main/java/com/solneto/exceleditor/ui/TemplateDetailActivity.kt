package com.solneto.exceleditor.ui

import android.os.Bundle
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityTemplateDetailBinding
import com.solneto.exceleditor.utils.getTemplateDir
import com.solneto.exceleditor.utils.setVipClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import unnamed.ClipboardUtil
import unnamed.onClick

@AndroidEntryPoint
class TemplateDetailActivity : Hilt_TemplateDetailActivity<ActivityTemplateDetailBinding>() {

    /**
     * A missing extra falls back to an empty name.
     */
    val docThumbnail: String by lazy { intent.getStringExtra("doc_thumbnail") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).apply {
            titleBar(R.id.statusbar)
            statusBarDarkFont(true)
            init()
        }

        binding.btnBack.onClick {
            finish()
        }
        // Export only copies the spreadsheet path to the clipboard. The files are checked again on
        // each tap.
        binding.btnExport.setVipClickListener(this, "exportDocument") {
            val pair = getTemplateFiles()
            val excelPath = pair.second.absolutePath
            ClipboardUtil.copyText(this, excelPath)
        }
        // This resolves the files at creation, so missing files are copied before the image is
        // loaded.
        val pair = getTemplateFiles()
        val imgPath = pair.first
        Glide.with(this).load(imgPath).into(binding.docImg)
    }

    // Makes sure the template image and its .xlsx file are present in the template folder.
    fun getTemplateFiles(): Pair<File, File> {
        val templateDir = getTemplateDir()
        val imgFile = File(templateDir, docThumbnail)
        // A file is copied from the assets only when absent. A file already on disk is reused and
        // never refreshed.
        if (!imgFile.exists()) {
            ResourceUtils.copyFileFromAssets("templates/${docThumbnail}", imgFile.absolutePath)
        }
        // Every ".png" in the name is replaced, not just the suffix. For example, "a.png" becomes
        // "a.xlsx".
        val excelFileName = docThumbnail.replace(".png", ".xlsx")
        val excelFile = File(templateDir, excelFileName)
        if (!excelFile.exists()) {
            ResourceUtils.copyFileFromAssets("templates/${excelFileName}", excelFile.absolutePath)
        }
        return Pair(imgFile, excelFile)
    }


    override fun onDestroy() {
        super.onDestroy()

    }
}
