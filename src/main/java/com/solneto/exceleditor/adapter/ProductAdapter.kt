/*
 * Binds purchasable products to selectable cards that show the price, the struck-through old
 * price, the name, the description and an optional badge. Each ProductItem carries its own
 * selected flag, and every bind sets the backgrounds and text colors from that flag. The payload
 * overload ignores the payload and rebinds the whole card, so any notify for a row repaints it
 * from the item's state.
 */
package com.solneto.exceleditor.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ItemProductBinding
import unnamed.ProductItem

class ProductAdapter : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_product) {

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        val binding = ItemProductBinding.bind(holder.itemView)

        // 中划线
        binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // Prices are shown as stored, with the yuan sign in front and no formatting or rounding
        // applied here.
        binding.tvPrice.text = "￥" + item.product.price
        binding.tvOldPrice.text = "￥" + item.product.oldPrice
        binding.tvProductName.text = item.product.name
        binding.tvDescription.text = item.product.description

        binding.imgXscx.apply {
            // The badge shows only when xscxType is 0, and any other value hides it.
            visibility = if (item.xscxType == 0) View.VISIBLE else View.GONE
        }

        // Both branches set the same five properties, so a recycled card never keeps the look of
        // the other state.
        if (item.selected) {
            binding.tvDescription.setBackgroundResource(R.drawable.bg_buy_tag_on)
            binding.itemContainer.setBackgroundResource(R.drawable.icon_buy_on)
            binding.tvPrice.setTextColor(context.resources.getColor(R.color.buy_vip_bg))
            binding.tvOldPrice.setTextColor(context.resources.getColor(R.color.buy_vip_bg))
            binding.tvProductName.setTextColor(context.resources.getColor(R.color.buy_vip_bg))
        } else {
            binding.tvDescription.setBackgroundResource(R.drawable.bg_buy_tag_def)
            binding.itemContainer.setBackgroundResource(R.drawable.icon_buy_def)
            binding.tvPrice.setTextColor(context.resources.getColor(R.color.vip_color))
            binding.tvOldPrice.setTextColor(context.resources.getColor(R.color.vip_color))
            binding.tvProductName.setTextColor(context.resources.getColor(R.color.vip_color))
        }
    }

    // A selection change is notified with a payload (the old selected state); the row is drawn
    // again in full.
    override fun convert(holder: BaseViewHolder, item: ProductItem, payloads: List<Any>) {
        convert(holder, item)
    }
}
