/*
 * Binds recommended videos to rows that show a title, a thumbnail loaded by Glide and a generated
 * learner count. The count follows the featured list's scheme with different ranges.
 */
package com.solneto.exceleditor.adapter

import android.net.Uri
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemRecommendVideoBinding
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideo
import kotlin.random.Random
import unnamed.CountFormatter
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

class RecommendVideoAdapter : BaseQuickAdapter<OfficeVideo, BaseViewHolder>(
    R.layout.item_recommend_video
) {

    override fun convert(holder: BaseViewHolder, item: OfficeVideo) {
        val binding = ItemRecommendVideoBinding.bind(holder.itemView)

        // Seeded with the video id so the same video always shows the same count
        val random = Random(item.id)

        binding.videoTitle.text = item.title
        // The factor runs from 10 to 49 and the offset from 0 to 999999, drawn in that order from
        // the id-seeded generator, so the same id always yields the same count.
        val count = TimeUtils.date2Millis(Date(121, 0, 21)) *
                random.nextInt(10, 50) + random.nextInt(0, 1000000)
        binding.videoDesc.text = "${CountFormatter.format(count)}人学习过"

        Glide.with(context)
            .load(Uri.parse(item.thumbnail))
            .into(binding.videoImage)
    }
}
