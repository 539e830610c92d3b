/*
 * Browses device storage starting from the external storage root. Each folder is listed as its
 * subfolders followed by its files whose extension belongs to the chosen FileTypeEnum. Tapping a
 * folder reloads the list for it. Tapping a file highlights it in the adapter and posts it on the
 * default EventBus, where FileChooserActivity.onFileReceived records it. currentDir tracks the
 * folder on screen so the parent button can step up.
 */
package com.solneto.exceleditor.ui.filechooser

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.exceleditor.databinding.FragmentStorageFileBinding
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileFilter

@AndroidEntryPoint
class StorageFileFragment : Hilt_StorageFileFragment<FragmentStorageFileBinding>() {

    private var fileType: FileTypeEnum? = null

    //根目录
    private val rootDir by lazy {
        Environment.getExternalStorageDirectory()
    }

    private var currentDir: File? = null

    private val adapter by lazy {
        FileAdapter()
    }

    /**
     * The extension is the text after the last dot, or empty when there is none. For example,
     * "sales.xlsx" gives "xlsx", which is checked as it is against fileType.fileExtensions, so
     * case must match. A null fileType accepts every regular file.
     */
    class ExtensionFilter(private val fileType: FileTypeEnum?) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            var res = pathname != null
                    && pathname.isFile
            if (fileType != null) {
                res = res && pathname!!.name.substringAfterLast(".", "") in fileType.fileExtensions
            }
            return res
        }
    }

    /**
     * Keeps folders only, so they can be listed ahead of the matching files.
     */
    class DirectoryFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return pathname?.isDirectory == true
        }
    }

    companion object {
        fun newInstance(fileType: FileTypeEnum): StorageFileFragment {
            return StorageFileFragment().apply {
                arguments = Bundle().apply {
                    putString(FileChooserActivity.EXTRA_FILE_TYPE, fileType.name)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fileType comes from the name newInstance stores. A fragment with no arguments has no
        // filter, and one with arguments but no type fails on !!.
        arguments?.let {
            val typeStr = it.getString(FileChooserActivity.EXTRA_FILE_TYPE)
            fileType = FileTypeEnum.valueOf(typeStr!!)
        }

        binding.fileList.adapter = adapter
        binding.fileList.layoutManager = LinearLayoutManager(requireContext())

        adapter.setOnItemClickListener { _, _, position ->
            (adapter.data[position] as File).run {
                if (this.isFile) {
                    sendFile(this)
                } else {
                    loadDirectory(this)
                }
            }
        }

        binding.btnBackParentDir.setOnClickListener {
            currentDir?.apply {
                val parent = this.parentFile
                // The button is hidden at rootDir. A null parent, as at the filesystem root, is
                // still skipped.
                if (parent != null) {
                    loadDirectory(parent)
                }
            }
        }

        loadDirectory(rootDir)
    }

    private fun loadDirectory(dir: File) {
        // listFiles returns null when a folder can't be read, so either result may be missing, and
        // two nulls show an empty list. Entries in each group keep the order listFiles returns.
        val dirs = dir.listFiles(DirectoryFilter())
        val files = dir.listFiles(ExtensionFilter(fileType))
        val data: MutableList<File> = if (dirs == null) ArrayList() else dirs.toMutableList()
        if (files != null) {
            data.addAll(files)
        }
        adapter.setList(data)
        currentDir = dir
        // File equality compares paths, so the back button hides only when the folder shown is the
        // root itself.
        binding.btnBackParentDir.visibility = if (currentDir == rootDir) View.GONE else View.VISIBLE
        // The root path prefix is swapped for a fixed label. For example, with root
        // /storage/emulated/0, the folder /storage/emulated/0/Download shows as the label followed
        // by /Download.
        binding.tvCurrentDirectory.text = dir.absolutePath.replace(rootDir.absolutePath, "手机存储")
    }

    private fun sendFile(file: File) {
        // Highlights the row before posting. The activity enables submit when the event arrives.
        adapter.setSelectedFile(file)
        EventBus.getDefault().post(file)
    }
}
