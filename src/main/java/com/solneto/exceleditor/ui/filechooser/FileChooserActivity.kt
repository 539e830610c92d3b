/*
 * Lets the user pick one file of a given FileTypeEnum and hands it back to whoever started the
 * screen. Four pages in a ViewPager2, switched only through the tabs, report picks here. The
 * content page sends a fragment result, and other picks arrive as File, ExtFile or
 * ContentResolveFile events on EventBus. Every pick goes through setSelectedFile, which also
 * enables the submit button. Submit puts the File into the result intent, and launcherFor starts
 * the screen and turns that result into a path or null.
 */
package com.solneto.exceleditor.ui.filechooser

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityFileChooserBinding
import com.solneto.exceleditor.ui.filechooser.media.ContentResolveFile
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import unnamed.onClick

@AndroidEntryPoint
class FileChooserActivity : Hilt_FileChooserActivity<ActivityFileChooserBinding>() {

    /**
     * Set once in onCreate from the intent extra. The lazy page fragments below read it with !!,
     * so they may only be created after the null check in onCreate has passed.
     */
    private var fileType: FileTypeEnum? = null

    private var selectedFile: File? = null

    private val contentFragment by lazy {
        FileByContentResolverListFragment.newInstance(fileType!!)
    }

    // QQ received files
    private val qqFragment by lazy {
        FileByExtensionListFragment.newInstance(fileType!!, FileByExtensionListFragment.FROM_QQ)
    }

    // 100: WeChat received files
    private val weixinFragment by lazy {
        FileByExtensionListFragment.newInstance(fileType!!, 100)
    }

    private val storageFragment by lazy {
        StorageFileFragment.newInstance(fileType!!)
    }

    private val fragments = ArrayList<Fragment>()

    /**
     * The one place a pick is recorded. A later pick replaces an earlier one, and submit stays
     * enabled only while a file is held.
     */
    private fun setSelectedFile(file: File?) {
        selectedFile = file
        binding.btnSubmit.isEnabled = selectedFile != null
    }

    override fun useEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra holds an enum constant name, as launcherFor writes it. valueOf throws for a
        // name that matches no constant, while a missing extra ends the screen with no result, so
        // the caller sees a cancel.
        val typeStr = intent.getStringExtra(EXTRA_FILE_TYPE)
        if (typeStr != null) {
            fileType = FileTypeEnum.valueOf(typeStr)
        }
        if (fileType == null) {
            finish()
            return
        }

        binding.adview.load("filechooser", this)

        ImmersionBar.with(this)
            .statusBarView(binding.statusbar)
            .init()

        // The content tab hands on its tapped file as a fragment result holding its path.
        supportFragmentManager.setFragmentResultListener(
            FileByContentResolverListFragment.REQUEST_KEY_FILE_CHOOSER, this
        ) { _, result ->
            val paths = result.getStringArrayList(FileByContentResolverListFragment.EXTRA_FILE_SELECT_KEY_RESULT)!!
            setSelectedFile(File(paths[0]))
        }
        // Finishing without setResult gives RESULT_CANCELED, which launcherFor reports to its
        // callback as null.
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.onClick {
            if (selectedFile == null) {
                ToastUtils.showShort(R.string.pls_choose_file)
            } else {
                // File is Serializable, so it travels as an extra, and launcherFor reads it back
                // with getSerializableExtra.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT_FILE, selectedFile!!))
                finish()
            }
        }

        // Page order must match the tab order, because a selected tab's position is used directly
        // as the page index.
        fragments.add(contentFragment)
        fragments.add(weixinFragment)
        fragments.add(qqFragment)
        fragments.add(storageFragment)
        // Swiping is off, so pages change only through the tabs. The offscreen limit equals the
        // page count of 4, which keeps every page alive and keeps its state when the user switches
        // away.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this@FileChooserActivity) {
            override fun getItemCount(): Int = fragments.size
            // Returns the prebuilt instances rather than new ones, so each page shown is the same
            // lazy fragment held in the list.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // Passing false switches pages without the scroll animation.
                    binding.viewPager.setCurrentItem(position, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    companion object {
        /**
         * FileChooserActivity的返回数据，传选中的File
         */
        const val EXTRA_RESULT_FILE = "EXTRA_RESULT_FILE"

        /**
         * FileChooserActivity的输入参数，传 [FileTypeEnum]，用于过滤只显示某种类型的文件，必传
         */
        const val EXTRA_FILE_TYPE = "EXTRA_FILE_TYPE"

        /**
         * Opens the chooser for files of the type; the callback gets the chosen file's path, or
         * null when the chooser is left without one.
         */
        fun launcherFor(activity: ComponentActivity, fileType: FileTypeEnum, callback: (String?) -> Unit) {
            // Declared before register so the callback can refer to it and unregister itself. The
            // nanoTime suffix gives each call its own registry key, so several pending launches
            // don't collide.
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registered on the registry itself, not on the lifecycle, so it can be made at any
            // time; it is removed once it has its result.
            launcher = activity.activityResultRegistry.register(
                "FileChooserActivity#" + System.nanoTime(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                // The file is read even on a cancel, but only a RESULT_OK result passes its path
                // on.
                val file = result.data?.getSerializableExtra(EXTRA_RESULT_FILE) as File?
                callback(if (result.resultCode == RESULT_OK) file?.absolutePath else null)
            }
            launcher.launch(
                Intent(activity, FileChooserActivity::class.java).putExtra(EXTRA_FILE_TYPE, fileType.name)
            )
        }
    }

    /**
     * Runs on the main thread for each File posted on EventBus, such as a tap in
     * StorageFileFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileReceived(file: File) {
        setSelectedFile(file)
    }

    /**
     * ExtFile is accepted where a File is expected, so it is a File subtype and is stored as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtFileReceived(file: ExtFile) {
        setSelectedFile(file)
    }

    /**
     * Only the path is kept, and the selection is rebuilt from it as a plain File.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentResolveFileReceived(file: ContentResolveFile) {
        setSelectedFile(File(file.filePath))
    }

}
