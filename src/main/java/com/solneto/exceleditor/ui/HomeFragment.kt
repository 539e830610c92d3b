/*
 * Builds the home screen: a two-column grid of four template previews, a list of featured videos
 * fetched from the office editor API, four course buttons tied by index to the view model's
 * collections, and buttons to create, list or open Excel documents. onViewCreated sets up layouts,
 * adapters and click handlers. It then starts the video request in lifecycleScope, fills the
 * template grid from shuffled asset names and asks the view model to load collections. The course
 * buttons read viewModel.collections when tapped, so they do nothing until that load has produced
 * enough entries. Document actions pass through setLoginClickListener or setVipClickListener and
 * then requestStoragePermission before an activity starts.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.MainActivity
import com.solneto.exceleditor.adapter.HomeJingxuanVideoAdapter
import com.solneto.exceleditor.adapter.TemplateAdapter
import com.solneto.exceleditor.bean.viewmodel.HomeViewModel
import com.solneto.exceleditor.databinding.FragmentHomeBinding
import com.solneto.exceleditor.ui.excel.ExcelActivity
import com.solneto.exceleditor.ui.filechooser.FileChooserActivity
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import com.solneto.exceleditor.utils.requestStoragePermission
import com.solneto.exceleditor.utils.setLoginClickListener
import com.solneto.exceleditor.utils.setVipClickListener
import com.solneto.xbqsdk.component.recyleview.GridSpaceDecoration
import com.solneto.xbqsdk.component.recyleview.LinearSpaceDecoration
import com.solneto.xbqsdk.net.officeeditor.dto.VideosByTypeDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.LoginNavigator
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi
import unnamed.onClick
import java.util.Collections
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment:Hilt_HomeFragment<FragmentHomeBinding>() {
    /**
     * viewModels() scopes HomeViewModel to this fragment, so the loaded collections outlive
     * configuration changes but not the fragment itself.
     */
    private val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var templateAdapter: TemplateAdapter
    @Inject
    lateinit var officeEditorApi: OfficeEditorApi
    @Inject
    lateinit var homeJingxuanVideoAdapter: HomeJingxuanVideoAdapter

    /**
     * The status bar setup runs again on every resume, so the toolbar and dark status icons are
     * restored when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            titleBar(R.id.toolbar)
            statusBarDarkFont(true)
            init()
        }
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appNameText.text = AppUtils.getAppName()
        binding.templateList.layoutManager = GridLayoutManager(context, 2)
        binding.templateList.addItemDecoration(
            GridSpaceDecoration(2, 8f))
        binding.templateList.adapter = templateAdapter
        // Tapping any template switches the host's bottom navigation to the template tab instead
        // of opening that item. The safe cast gives null outside MainActivity, and then the tap
        // does nothing.
        templateAdapter.setOnItemClickListener { _, _, _ ->
            (activity as MainActivity?)?.binding?.bottomNav?.selectedItemId = R.id.action_template
        }

        binding.videoList.layoutManager = LinearLayoutManager(context)
        binding.videoList.addItemDecoration(
            LinearSpaceDecoration(4f)
        )
        binding.videoList.adapter = homeJingxuanVideoAdapter
        homeJingxuanVideoAdapter.setOnItemClickListener { adapter, view, position ->
            this@HomeFragment.onVideoItemClick(adapter, view, position)
        }

        //精选课程点击事件:进入PlayVideoActivity开始播放课程视频
        binding.jichuButton.setLoginClickListener(requireActivity()) {
            // Each course button is tied to a fixed index, from 0 for jichuButton to 3 for
            // wenmiButton. The size check makes a tap do nothing before loading finishes or when
            // fewer collections exist.
            if (viewModel.collections.isNotEmpty()) {
                PlayVideoActivity.start(viewModel.collections[0])
            }
        }
        binding.xingzhengButton.setLoginClickListener(requireActivity()) {
            if (viewModel.collections.size > 1) {
                PlayVideoActivity.start(viewModel.collections[1])
            }
        }
        binding.paibanButton.setLoginClickListener(requireActivity()) {
            if (viewModel.collections.size > 2) {
                PlayVideoActivity.start(viewModel.collections[2])
            }
        }
        binding.wenmiButton.setLoginClickListener(requireActivity()) {
            if (viewModel.collections.size > 3) {
                PlayVideoActivity.start(viewModel.collections[3])
            }
        }

        //快捷键按钮
        binding.shortcutKeyButton.onClick {
            ActivityUtils.startActivity(ShortcutKeyActivity::class.java)
        }

        //查看更多模板转到模板页主页（设置底栏到模板位置）
        binding.viewMoreTemplatesButton.onClick {
            (activity as MainActivity?)?.binding?.bottomNav?.selectedItemId = R.id.action_template
        }

        //新建文档按钮
        binding.newDocumentButton.setVipClickListener(requireActivity(), "newDocument") {
            // No extras are passed here, unlike the open-local-file path below, which hands
            // ExcelActivity a file path in EXTRA_EXCEL_URL.
            requestStoragePermission("存储权限：用于保存Excel文档到SD卡中，避免因清除缓存导致文档丢失") {
                ActivityUtils.startActivity(ExcelActivity::class.java)
            }
        }

        //我的文档按钮点击事件
        binding.myDocumentButton.setLoginClickListener(requireActivity()) {
            requestStoragePermission("存储权限：用于读取保存到SD卡中的Excel文档") {
                ActivityUtils.startActivity(MyDocumentActivity::class.java)
            }
        }

        //打开本地文档按钮点击事件：
        binding.openLocalFileButton.setVipClickListener(requireActivity(), "openLocalFile") {
            requestStoragePermission("存储权限：用于读取SD卡中的Excel文档，供您选择打开") {
                FileChooserActivity.launcherFor(requireActivity(), FileTypeEnum.XLSX) { path ->
                    if(path.isNullOrBlank()) {
                        return@launcherFor
                    }
                    ActivityUtils.startActivity(Bundle().apply {
                        this.putString("EXTRA_EXCEL_URL", path)
                    }, ExcelActivity::class.java)
                }
            }
        }

        lifecycleScope.launch {
            // The request is built from AppConfig.officeType, the category 精选 and 6. On success
            // the adapter's list is replaced, and otherwise the server message is shown as a
            // toast.
            val rsp = officeEditorApi.videos_by_type(
                VideosByTypeDto(AppConfig.officeType, "精选", 6)
            )
            if(rsp.success()) {
                homeJingxuanVideoAdapter.setList(rsp.data!!)
            } else {
                ToastUtils.showShort(rsp.message)
            }
        }

        //随机展示templates中的文件

        val fileNames = context?.assets?.list("templates")?.filter {
            it.endsWith(".png")
        } ?: emptyList()
        // The seed comes from the package name's hash, so the shuffled order is the same on every
        // visit and launch. For a given app build, the same four images always appear.
        Collections.shuffle(fileNames, Random(requireContext().packageName.hashCode().toLong()))

        // At least four PNG files must exist, because subList(0, 4) throws
        // IndexOutOfBoundsException on a shorter list.
        templateAdapter.setList(fileNames.subList(0, 4))

        // 触发加载精选课程
        viewModel.loadCollections()
    }

    /**
     * The tapped item, read from the adapter by position, goes to PlayVideoActivity as the "video"
     * parcelable. This runs inside LoginNavigator.runWithLogin.
     */
    private fun onVideoItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        LoginNavigator.runWithLogin(this) {
            val bundle = Bundle()
            bundle.putParcelable("video", homeJingxuanVideoAdapter.getItem(position))
            ActivityUtils.startActivity(bundle, PlayVideoActivity::class.java)
        }
    }
}
