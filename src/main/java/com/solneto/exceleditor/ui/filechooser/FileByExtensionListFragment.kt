/*
 * Shows a searchable list of files of one type, found under a fixed set of storage directories.
 * newInstance stores the type's enum name and a channel id in the arguments. onViewCreated reads
 * them back, chooses the directory list (FROM_QQ picks one list, any other id the other), wires
 * the adapter and starts the first search. Each keyword edit, the clear button and the search
 * button call filterFiles, which runs one find command per directory inside runInBackground,
 * builds ExtFile entries, keeps names that contain the keyword and hands the list to the adapter.
 */
package com.solneto.exceleditor.ui.filechooser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.FragmentFileByExtentionListBinding
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import com.solneto.xbqsdk.util.coroutine.runInBackground
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.concurrent.thread
import unnamed.FileItemClickListener
import unnamed.onClick
import unnamed.inputText

/**
 * 根据文件类型展示文件列表
 */
class FileByExtensionListFragment : Hilt_FileByExtensionListFragment<FragmentFileByExtentionListBinding>() {
    companion object {
        const val EXTRA_FILE_TYPE = "EXTRA_FILE_TYPE"
        const val EXTRA_DIR_TYPE = "EXTRA_DIR_TYPE"
        const val FROM_QQ = 200
        /**
         * The type is stored by enum name so onViewCreated can restore it with valueOf, and
         * channelId is only ever compared with FROM_QQ.
         */
        fun newInstance(fte: FileTypeEnum, channelId: Int): FileByExtensionListFragment {
            val fragment = FileByExtensionListFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_FILE_TYPE, fte.name)
                putInt(EXTRA_DIR_TYPE, channelId)
            }
            return fragment
        }
    }

    private val adapter by lazy {FileAdapter() }
    private var fileType: FileTypeEnum? = null
    /**
     * Filled in onViewCreated and read by every filterFiles run, and cleared first so that a
     * recreated view does not list each directory twice.
     */
    private val searchDirs: MutableList<String> = ArrayList()
    private var searchJob: Job? = null
    /**
     * Built on first access, and each entry already ends with a slash, so filterFiles leaves it
     * unchanged when it adds the trailing slash.
     */
    private val wxDirs by lazy { arrayListOf(
        PathUtils.getExternalStoragePath() + "/Android/data/com.tencent.mm/MicroMsg/Download/",
        PathUtils.getExternalStoragePath() + "/tencent/MicroMsg/",
    ) }

    private val qqDirs by lazy { arrayListOf(
        PathUtils.getExternalStoragePath() + "/tencent/QQfile_recv/",
        PathUtils.getExternalStoragePath() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
    ) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, fileType stays null and searchDirs stays empty, so filterFiles loops
        // over no directory and never reaches fileType!!.
        arguments?.let {
            // Throws if the type name is missing or matches no enum constant.
            fileType = FileTypeEnum.valueOf(it.getString(EXTRA_FILE_TYPE)!!)
            val channelId = it.getInt(EXTRA_DIR_TYPE)
            //每次使用之前移除之前的数据
            searchDirs.clear()
            if (channelId == FROM_QQ) {
                //来自QQ的文件
                searchDirs.addAll(qqDirs)
            } else {
                //默认来自微信的文件
                searchDirs.addAll(wxDirs)
            }
        }

        adapter.setOnItemClickListener(FileItemClickListener(this))
        binding.fileList.adapter = adapter
        binding.fileList.layoutManager = LinearLayoutManager(requireContext())
        binding.keyWordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit starts a new search, and the previous one is cancelled in filterFiles.
            override fun afterTextChanged(s: Editable?) {
                filterFiles()
            }
        })
        // Clearing the text already fires afterTextChanged, so the explicit call starts a second
        // search that cancels the first.
        binding.clearKeywordButton.onClick {
            binding.keyWordInput.text.clear()
            filterFiles()
        }
        binding.searchButton.onClick { filterFiles() }

        // The first run uses an empty keyword, so every matching file is listed.
        filterFiles()
    }

    private fun filterFiles() {
        // Read on the main thread before launch, so the background block only sees the keyword
        // from this call.
        val searchToken = binding.keyWordInput.inputText()
        // A new search cancels the one still running, so an older keyword's list never lands last.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val listFiles = runInBackground {
                val allPaths: MutableList<String> = ArrayList()
                for (dirPath in searchDirs) {
                    val excludeDirs: List<String> = emptyList()
                    val extensions = fileType!!.getFileExtensionWithDot()
                    val paths: Array<String>
                    // A null or empty extension list runs no command, and that directory adds
                    // nothing.
                    if (extensions != null && extensions.size != 0) {
                        val dir = if (dirPath.endsWith("/")) dirPath else "$dirPath/"
                        val pruneCondition = if (excludeDirs.isNotEmpty()) {
                            val pathConditions = excludeDirs.map {
                                val excludeDir = if (it.endsWith("/")) it.substring(0, it.length - 1) else it
                                "-path \"$excludeDir\""
                            }
                            "\\( " + pathConditions.joinToString(" -o ") + " \\) -prune -o"
                        } else {
                            ""
                        }
                        var nameCondition = ""
                        if (extensions.size > 0) {
                            val nameConditions = extensions.map { "-name \"*$it\"" }
                            // For extensions [".a", ".b"] this gives \( -name "*.a" -o -name "*.b"
                            // \), where the backslashes keep the shell from treating the
                            // parentheses as its own syntax.
                            nameCondition = "\\( " + nameConditions.joinToString(" -o ") + " \\)"
                        }
                        // For example: find "/x/" -type f \( -name "*.a" -o -name "*.b" \). The
                        // quotes keep a directory that contains spaces as one argument.
                        val command = "find \"$dir\" $pruneCondition -type f $nameCondition"
                        LogUtils.d("shell", "cmd: $command")

                        // Run the find command in a shell and collect its standard and error output
                        var process: Process? = null
                        var outputStream: DataOutputStream? = null
                        var outputReader: BufferedReader? = null
                        var errorReader: BufferedReader? = null
                        // Stays -1 when exec or waitFor throws.
                        var exitCode = -1
                        var output: StringBuilder? = null
                        var errorOutput: StringBuilder? = null
                        try {
                            // Starts a bare shell, then feeds it the command on standard input, so
                            // the shell parses the quotes and escapes.
                            process = Runtime.getRuntime().exec("sh")
                            outputStream = DataOutputStream(process.outputStream)
                            // toByteArray encodes as UTF-8, whereas writeBytes keeps only the low
                            // byte of each char and would corrupt non-ASCII path characters.
                            outputStream.write(command.toByteArray())
                            outputStream.writeBytes("\n")
                            outputStream.flush()
                            // Makes the shell end after find, so both pipes reach end of stream
                            // and the read loops below stop.
                            outputStream.writeBytes("exit\n")
                            outputStream.flush()
                            output = StringBuilder()
                            errorOutput = StringBuilder()
                            outputReader = BufferedReader(InputStreamReader(process.inputStream))
                            errorReader = BufferedReader(InputStreamReader(process.errorStream))
                            // find stops once a pipe it writes to is full, so both are read while
                            // it runs: the error lines on a second thread, the paths here.
                            val errorLines = errorReader
                            // Copied into vals because the thread lambda cannot smart-cast the
                            // nullable vars it captures.
                            val errors = errorOutput
                            val errorDrain = thread {
                                try {
                                    while (true) {
                                        val line = errorLines.readLine() ?: break
                                        if (errors.length > 0) {
                                            errors.append("\n")
                                        }
                                        errors.append(line)
                                    }
                                } catch (e: IOException) {
                                    // closed below after reading the paths failed
                                    LogUtils.e(e)
                                }
                            }
                            while (true) {
                                val line = outputReader.readLine() ?: break
                                // Lines are joined with no trailing newline, so the split later
                                // yields one element per path.
                                if (output.length > 0) {
                                    output.append("\n")
                                }
                                output.append(line)
                            }
                            // Waits for the error thread before errorOutput is read and before the
                            // readers are closed in finally.
                            errorDrain.join()
                            // Both pipes are at their end, so the shell has run "exit"; waitFor
                            // gives its status, which is find's.
                            exitCode = process.waitFor()
                        } catch (e: Exception) {
                            // If exec fails, output is still null and this directory adds no
                            // paths. If reading fails later, the lines already collected are still
                            // used.
                            e.printStackTrace()
                            LogUtils.e(e)
                        } finally {
                            try {
                                outputStream?.close()
                                outputReader?.close()
                                errorReader?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                LogUtils.e(e)
                            }
                            // Ends the shell if it is still running after a failure.
                            process?.destroy()
                        }
                        val outputText = output?.toString()
                        val errorText = errorOutput?.toString()
                        // A missing or unreadable directory gives a nonzero status and error lines;
                        // the paths find printed all the same are kept, and the other directories
                        // are still searched.
                        if (exitCode != 0) {
                            LogUtils.d("shell", "cmd error message:$errorText")
                        }
                        if (outputText != null) {
                            LogUtils.d("shell", outputText)
                            // Empty output splits into [""].
                            paths = outputText.split("\n").toTypedArray()
                        } else {
                            paths = arrayOf()
                        }
                    } else {
                        paths = arrayOf()
                    }
                    allPaths.addAll(paths)
                }
                // Drops the empty entry produced by empty output.
                var res: List<ExtFile> = allPaths.filter {
                    if (it.isEmpty()) {
                        return@filter false
                    }
                    true
                }.map {
                    // Size and modified time are read from the filesystem here, inside the
                    // background block, not on the adapter's side.
                    val extFile = ExtFile(it)
                    extFile.fileSize = extFile.length()
                    extFile.extension = FileUtils.getFileExtension(extFile.name)
                    extFile.fileTime = extFile.lastModified()
                    extFile
                }
                if (searchToken.isNotEmpty()) {
                    res = res.filter {
                        // This is a case-sensitive substring match on the name, so the keyword
                        // "ab" keeps "xab.a" but not "XAB.a".
                        it.name.contains(searchToken)
                    }
                }
                res
            }
            // Runs in lifecycleScope after runInBackground returns, replacing the whole list with
            // this search's result.
            adapter.setList(listFiles)
            // Set after the list, so that an empty result shows the no-data layout.
            adapter.setEmptyView(R.layout.recycle_no_data)
        }
    }
}
