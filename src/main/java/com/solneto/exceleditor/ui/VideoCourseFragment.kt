/*
 * Shows curated video collections in a vertical list and opens PlayVideoActivity for the tapped
 * collection. onViewCreated loads the ad view, connects the injected adapter, and sends a
 * collections_by_type request. The same request runs again whenever a UserInfoChanged event is
 * delivered on the main thread. On success the adapter's data is cleared and replaced. On failure
 * the response message is shown as a short toast.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.adapter.JinxuanCollectionsAdapter
import com.solneto.exceleditor.databinding.FragmentVideoCourseBinding
import com.solneto.xbqsdk.component.recyleview.LinearSpaceDecoration
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.officeeditor.dto.CollectionsByTypeDto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CollectionConfig
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi

@AndroidEntryPoint
class VideoCourseFragment : Hilt_VideoCourseFragment<FragmentVideoCourseBinding>() {

    @Inject
    lateinit var officeEditorApi: OfficeEditorApi

    @Inject
    lateinit var collectionAdapter: JinxuanCollectionsAdapter

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarView(R.id.statusbar).init()
    }

    /**
     * Returning true opts this fragment in to the event bus, so onUserInfoChanged can receive
     * UserInfoChanged events.
     */
    override fun useEventBus(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adview.load("videocoursefragment", requireActivity())
        binding.run {
            videoCollectionList.apply {
                layoutManager = LinearLayoutManager(this@VideoCourseFragment.context)
                addItemDecoration(LinearSpaceDecoration(8f))

                adapter = collectionAdapter
                collectionAdapter.setOnItemClickListener { _, _, position ->
                    PlayVideoActivity.start(collectionAdapter.getItem(position))
                }
            }
        }

        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val res = officeEditorApi.collections_by_type(CollectionsByTypeDto(CollectionConfig.DEFAULT_TYPE, "精选", 10))
            if (res.success()) {
                // Clearing before addData replaces the rows instead of appending, so repeated
                // loads do not duplicate entries.
                collectionAdapter.data.clear()
                collectionAdapter.addData(res.data!!)
            } else {
                ToastUtils.showShort(res.message)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(userInfoChanged: UserInfoChanged) {
        // Repeats the load from onViewCreated, so the collections are fetched again after the user
        // info changes.
        lifecycleScope.launch {
            val res = officeEditorApi.collections_by_type(CollectionsByTypeDto(CollectionConfig.DEFAULT_TYPE, "精选", 10))
            if (res.success()) {
                collectionAdapter.data.clear()
                collectionAdapter.addData(res.data!!)
            } else {
                ToastUtils.showShort(res.message)
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
