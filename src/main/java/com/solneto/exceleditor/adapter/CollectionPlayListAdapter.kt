/*
 * Binds a video playlist to rows that show each video's index, a VIP badge and a background
 * marking the selected video. The selection is only stored in selectedVideo, and a row changes its
 * look only after refreshVideo asks the list to rebind it. A change of selection therefore needs a
 * refresh of both the old and the new video.
 */
package com.solneto.exceleditor.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemCollectionPlayListBinding
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideo
import unnamed.UserSession

class CollectionPlayListAdapter : BaseQuickAdapter<OfficeVideo, BaseViewHolder>(R.layout.item_collection_play_list) {

    /**
     * Read once when the adapter is built, so a later change in feature access shows only after
     * this is reassigned and the rows rebind.
     */
    var showVipLogo = !UserSession.canUseFeature(FeatureEnum.EXCEL_EDITOR.name)
    var selectedVideo: OfficeVideo? = null

    override fun convert(holder: BaseViewHolder, item: OfficeVideo) {
        val binding = ItemCollectionPlayListBinding.bind(holder.itemView)

        binding.tvIndex.text = "${item.index}"
        binding.vipLogo.visibility = if (showVipLogo && item.isNeedVip) View.VISIBLE else View.GONE
        // Rows are matched by id, not by reference, and with nothing selected no row is
        // highlighted.
        if (selectedVideo?.id == item.id) {
            binding.root.setBackgroundResource(R.drawable.bg_button_rect_primary)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_button_rect_gray)
        }
    }

    fun refreshVideo(video: OfficeVideo) {
        // indexOfFirst returns -1 when no row has this id, and then nothing is redrawn.
        val pos = data.indexOfFirst { video.id == it.id }
        if (pos != -1) {
            notifyItemChanged(pos)
        }
    }

}
