/*
 * Binds video collections to cards that show a title, a generated learner count and a numbered
 * icon drawable. One generator, seeded from the package name and created on first use, is shared
 * by every bind, so the numbers shown depend on the order of binds, not on the item. usedIcons
 * persists across binds so that nearby cards get different icons.
 */
package com.solneto.exceleditor.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemVideoCollectionBinding
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideoCollection
import kotlin.random.Random
import unnamed.CountFormatter
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

class JinxuanCollectionsAdapter :
    BaseQuickAdapter<OfficeVideoCollection, BaseViewHolder>(R.layout.item_video_collection) {

    /**
     * Icon numbers handed out since the last reset, holding only values from 2 to 16.
     */
    val usedIcons = hashSetOf<Int>()
    val randomLazy: Lazy<Random> = lazy {
        Random(context.packageName.hashCode())
    }

    override fun convert(holder: BaseViewHolder, item: OfficeVideoCollection) {
        val binding = ItemVideoCollectionBinding.bind(holder.itemView)

        binding.videoTitle.text = item.title

        val count = TimeUtils.date2Millis(Date(121, 0, 21)) *
                getRandom().nextInt(10, 100) + getRandom().nextInt(
            1000, 1000000
        )
        binding.videoDesc.text = "${CountFormatter.format(count)}人学习过"

        val resources = context.resources
        // Pick an icon not yet used by another item
        if (usedIcons.size >= 17 - 2) {
            usedIcons.clear()
        }
        var id = getRandom().nextInt(2, 17)
        while (usedIcons.contains(id)) {
            id = getRandom().nextInt(2, 17)
        }
        usedIcons += id
        // Looks up a drawable named ic_video_collection_ followed by the number. getIdentifier
        // returns 0 when no such drawable exists.
        val iconId = resources.getIdentifier(
            StringBuilder("ic_video_collection_")
                .append(id)
                .toString(), "drawable",
            context.packageName
        )
        Glide.with(context)
            .load(iconId)
            .into(binding.videoImage)
    }

    fun getRandom(): Random {
        return randomLazy.value
    }

}
