/*
 * Shows a row of selectable items and restyles all of them each time selectedIndex is assigned.
 * Each direct child must be a LinearLayout whose tag is an ItemBean, with an AppCompatImageView at
 * position 0 and a TextView at position 1, because the setter casts to these types. Backgrounds
 * and colors are applied only when they are non-null, so leaving them null keeps whatever look the
 * item already has.
 */
package com.solneto.xbqsdk.component.bottombar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

class XbqBottomBar(context: Context,attrs : AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Data for one item, stored as that item view's tag; when selectedIconRes is null, the
     * selected state tints the current image with selectedColor instead of swapping in another
     * image.
     */
    @Keep
    data class ItemBean(val action: String,val title : String,@DrawableRes val iconRes : Int,@DrawableRes val selectedIconRes : Int?) {

    }

    var iconSize : Int = 0

    var iconPadding : Int = 0

    var textSize : Float = 0f

    var imageTextSpace : Int = 0

    var selectedBackground : Drawable? = null

    var normalBackground : Drawable? = null

    @ColorInt
    var selectedColor : Int? = null

    @ColorInt
    var normalColor : Int? = null

    var onItemSelectedListener : ((action : String,position : Int) -> Unit)?  = null

    /**
     * The initial 0 does not run the setter, so items are not styled until selectedIndex is first
     * assigned.
     */
    var selectedIndex : Int = 0
        set(value) {
            // Out-of-range values are ignored and leave both the field and the views unchanged;
            // with 4 children, assigning 4 or -1 does nothing.
            if(value >= childCount || value < 0){
                return
            }
            field = value
            children.forEachIndexed { index, it ->
                val itemView = it as LinearLayout
                val bean = it.tag as ItemBean
                val isSelected : Boolean = index == value
                val iconView = itemView.getChildAt(0) as AppCompatImageView
                val textView = itemView.getChildAt(1) as TextView
                if(isSelected){
                    selectedBackground?.let { drawable -> itemView.background = drawable  }
                    selectedColor?.let { color -> textView.setTextColor(color) }
                    if (bean.selectedIconRes != null) {
                        iconView.setImageResource(bean.selectedIconRes)
                    }else{
                        selectedColor?.let { color -> iconView.imageTintList = ColorStateList.valueOf(color) }
                    }
                }else{
                    normalBackground?.let { drawable -> itemView.background = drawable  }
                    normalColor?.let { color -> textView.setTextColor(color) }
                    // The normal state always resets the image to iconRes, which undoes a swap to
                    // selectedIconRes made by an earlier selection.
                    iconView.setImageResource( bean.iconRes)
                    if (bean.selectedIconRes == null) {
                        normalColor?.let { color -> iconView.imageTintList = ColorStateList.valueOf(color) }
                    }
                }
                // The listener also fires when the current index is assigned again, and it runs
                // inside the loop: the selected item is already restyled, but items after it are
                // not yet.
                if(isSelected){
                    onItemSelectedListener?.invoke(bean.action, index)
                }

            }
        }
}
