/*
 * Binds featured videos to rows that show a title, a thumbnail that Glide loads from the item's
 * URI, and a learner count that is generated, not read from the item.
 */
package com.solneto.exceleditor.adapter

import android.net.Uri
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemHomeJingxuanVideoBinding
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideo
import kotlin.random.Random
import unnamed.CountFormatter
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

class HomeJingxuanVideoAdapter : BaseQuickAdapter<OfficeVideo, BaseViewHolder>(R.layout.item_home_jingxuan_video) {

    override fun convert(holder: BaseViewHolder, item: OfficeVideo) {
        val binding = ItemHomeJingxuanVideoBinding.bind(holder.itemView)

        // Seeded with the video id so the same video always shows the same count
        val random = Random(item.id)

        binding.videoTitle.text = item.title
        // The millis of a fixed Date are multiplied by a factor from 10 to 99, then an offset from
        // 1000 to 999999 is added. Both come from the id-seeded generator in that order, so the
        // figure stays the same across rebinds.
        val count = TimeUtils.date2Millis(Date(121, 0, 21)) * random.nextInt(10, 100) +
                random.nextInt(1000, 1000000)
        binding.videoDesc.text = "${CountFormatter.format(count)}人学习过"

        Glide.with(context)
            .load(Uri.parse(item.thumbnail))
            .into(binding.videoImage)
    }
}
