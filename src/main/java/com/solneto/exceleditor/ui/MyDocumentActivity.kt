/*
 * Shows saved documents in a paged list that uses the injected adapter and database. The view
 * model loads the first page when the activity is created. Each load-more advances the view
 * model's page index, queries the DAO directly and appends the results. A long press opens a
 * bottom sheet to share or delete the item, and deletion must be confirmed in an alert dialog.
 * Event bus handlers keep the list in step with documents deleted or created elsewhere, and they
 * match deletions by id.
 */
package com.solneto.exceleditor.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solneto.exceleditor.adapter.MyDocumentAdapter
import com.solneto.exceleditor.bean.event.DeleteDocumentEvent
import com.solneto.exceleditor.bean.event.NewDocumentEvent
import com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel
import com.solneto.exceleditor.databinding.ActivityMyDocumentBinding
import com.solneto.exceleditor.databinding.DlgDocumentOperateBinding
import com.solneto.exceleditor.db.ExcelDatabase
import com.solneto.exceleditor.utils.ensureVipFeature
import com.solneto.xbqsdk.component.recyleview.LinearSpaceDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ClipboardUtil
import unnamed.onClick

class MyDocumentActivity : Hilt_MyDocumentActivity<ActivityMyDocumentBinding>() {
    private val viewModel by viewModels<MyDocumentViewModel>()
    @Inject
    lateinit var db: ExcelDatabase

    override fun useEventBus(): Boolean {
        return true
    }

    @Inject
    lateinit var adapter: MyDocumentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("mydocuments", this)
        ImmersionBar.with(this).statusBarView(R.id.statusbar).init()
        binding.btnBack.onClick { finish() }
        binding.docList.adapter = adapter
        binding.docList.layoutManager = LinearLayoutManager(this)
        binding.docList.addItemDecoration(LinearSpaceDecoration(4f, RecyclerView.VERTICAL))
        adapter.setOnItemClickListener(ItemClickListener(this, 0))
        // Returning true consumes the long press, so the item click listener does not also fire
        // for the same gesture.
        adapter.setOnItemLongClickListener{adapter,view,position->
            showItemActions(this, adapter, view, position)
            true
        }
        // Pull-to-refresh is turned off, so load-more at the bottom is the only way to fetch more
        // rows.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setOnLoadMoreListener { onLoadMore(this, it) }
        lifecycleScope.launch{
            viewModel.findFirstPage().let {
                // An empty first page turns off load-more, so no page past an empty result is
                // requested, and the empty view is shown instead.
                if(it.isNotEmpty()){
                    binding.smartRefresh.setEnableLoadMore(true)
                    adapter.setList(it)
                }else{
                    binding.smartRefresh.setEnableLoadMore(false)
                    adapter.setEmptyView(R.layout.recycle_no_data)
                }
            }
        }
    }

    /**
     * This runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentDelete(event: DeleteDocumentEvent) {
        // Items are matched by id rather than by equality, so an event carrying a different
        // instance of the same document still removes its row; if no row matches, nothing happens.
        adapter.data.firstOrNull { it.id == event.data.id}?.let {
            adapter.data.indexOf(it).takeIf { index -> index != -1 }?.let{index->
                adapter.removeAt(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewDocument(event: NewDocumentEvent) {
        // A new document is appended to the end of the list, not sorted into place.
        adapter.addData(event.data)
    }

    companion object {
        const val INITIAL_INDEX = 0
        private  fun showItemActions(
            activity: MyDocumentActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The item is read once when the sheet opens, and both the share action and the delete
            // action use that same item.
            val item = activity.adapter.getItem(position)
            val dialog = BottomSheetDialog(activity)
            val binding = DlgDocumentOperateBinding.bind(
                dialog.layoutInflater.inflate(R.layout.dlg_document_operate, null, false)
            )
            dialog.setContentView(binding.root)
            binding.shareButton.onClick {
                dialog.dismiss()
                // The share call is passed as a block to ensureVipFeature rather than run
                // directly.
                activity.ensureVipFeature("shareDocument") {
                    ClipboardUtil.share(dialog.context, item.xlsxPath)
                }
            }
            binding.deleteButton.onClick {
                // The sheet is dismissed before the confirmation dialog opens, so the two never
                // show together.
                dialog.dismiss()
                AlertDialog.Builder(activity)
                    .setMessage("确认要删除？")
                    .setPositiveButton(R.string.confirm, DocumentDeleteClickListener(dialog, activity, item))
                    .setNegativeButton(R.string.cancel) { negativeDialog, _ -> negativeDialog.dismiss() }
                    .show()
            }
            binding.cancelButton.onClick { dialog.dismiss() }
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        // Loads the next page and appends it to the list
        private fun onLoadMore(activity: MyDocumentActivity, refreshLayout: RefreshLayout) {
            activity.lifecycleScope.launch {
                val viewModel = activity.viewModel
                // Pre-increment moves to the next page before computing the offset. For example,
                // with pageSize 20 and pageIndex 0, pageIndex becomes 1 and the offset becomes 20,
                // so rows 20 to 39 are fetched.
                viewModel.offset = ++viewModel.pageIndex * viewModel.pageSize
                val excels = viewModel.database.excelDao().getPage(viewModel.pageSize, viewModel.offset)
                // The loading indicator is stopped before the result is checked, so it ends
                // whether or not rows came back.
                refreshLayout.finishLoadMore()
                if (excels.isNotEmpty()) {
                    activity.adapter.addData(excels)
                } else {
                    // An empty page means the list has reached its end, so further load-more
                    // requests are turned off.
                    refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }
}
