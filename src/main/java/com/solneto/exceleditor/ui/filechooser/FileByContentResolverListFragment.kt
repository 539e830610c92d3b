/*
 * Lists files of one FileTypeEnum found by MediaStoreUtils, narrowed by a keyword, and reports a
 * tapped file to the parent as a fragment result. newInstance stores the type's name in the
 * arguments. onViewCreated reads it back and wires up the search field, button and list only when
 * it is present. Each search runs the scan again in lifecycleScope and replaces the adapter's
 * data. A tap marks the row as selected and sends a one-element path list.
 */
package com.solneto.exceleditor.ui.filechooser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.FragmentFileByContentResolverListBinding
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import com.solneto.exceleditor.ui.filechooser.media.MediaStoreUtils
import kotlinx.coroutines.launch
import unnamed.onClick
import java.io.File

class FileByContentResolverListFragment: Hilt_FileByContentResolverListFragment<FragmentFileByContentResolverListBinding>()  {

    private val adapter: FileAdapter by lazy { FileAdapter() }
    private var fileType: FileTypeEnum? = null

    private fun loadAllFiles(fileName: String) {
        // With no type, nothing is scanned and the list keeps what it shows.
        if (fileType == null) {
            return
        }
        // Each call starts its own coroutine, so overlapping searches each replace the list when
        // they finish, in whatever order they complete.
        lifecycleScope.launch {
            val files = MediaStoreUtils.scanFileByType(requireContext(), fileType!!, fileName)
                .map { File(it.filePath) }
            adapter.setList(files)
            // Set after the data so the no-data layout appears when a scan returns no files.
            adapter.setEmptyView(R.layout.recycle_no_data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("EXTRA_FILE_TYPE")?.let {
            // valueOf throws on a name that matches no constant; newInstance always stores a
            // constant's own name.
            fileType = FileTypeEnum.valueOf(it)
        }
        if (fileType != null) {
            binding.keyWordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit runs the scan again with trimmed text, so typing "ab " searches
                    // for "ab".
                    val fileName = s.toString().trim()
                    loadAllFiles(fileName)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            binding.imageList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@FileByContentResolverListFragment.adapter
            }
            adapter.setOnItemClickListener { adapter, _, position ->
                val file = adapter.getItem(position) as File
                // Checked in the list; FileChooserActivity takes the one path as its selection.
                this@FileByContentResolverListFragment.adapter.setSelectedFile(file)
                // The result is a list even though a tap only ever adds one path.
                val paths = ArrayList<String>()
                paths.add(file.absolutePath)
                setFragmentResult(REQUEST_KEY_FILE_CHOOSER, bundleOf(
                    EXTRA_FILE_SELECT_KEY_RESULT to paths
                ))
            }

            binding.searchButton.onClick {
                val keyWord = binding.keyWordInput.text.toString().trim()
                loadAllFiles(keyWord)
            }

            // An empty keyword loads the first list as soon as the view exists.
            loadAllFiles("")
        }

    }

    companion object {
        /** The fragment result that hands the tapped file to FileChooserActivity. */
        const val REQUEST_KEY_FILE_CHOOSER = "REQUEST_KEY_FILE_CHOOSER"
        const val EXTRA_FILE_SELECT_KEY_RESULT = "EXTRA_FILE_SELECT_KEY_RESULT"

        fun newInstance(fileType: FileTypeEnum): FileByContentResolverListFragment {
            return FileByContentResolverListFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_FILE_TYPE", fileType.name)
                }
            }
        }
    }
}
