/*
 * Sets per-item offsets for a single-row or single-column RecyclerView. getItemOffsets compares
 * the adapter position with 0 and with state.itemCount − 1 to find the first and last items, sets
 * the main-axis sides from those tests and spacing, and copies the edge fields to both cross-axis
 * sides. Every setting except includeEdge is private and fixed by the constructor.
 */
package com.solneto.xbqsdk.component.recyleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.dpToPx

/**
 * 线性布局间距修饰器
 * 特色：
 * 1.支持Spacing间距自定义
 * 2.支持TopSpacing顶部间距自定义
 * 3.支持BottomSpacing底部间距自定义
 */
class LinearSpaceDecoration : RecyclerView.ItemDecoration {
    /**
     * 间距
     */
    private var spacing: Int = 0

    /**
     * 顶部间距
     */
    private var topEdge: Int = 0

    /**
     * 底部间距
     */
    private var bottomEdge: Int = 0

    /**
     * 左边间距
     */
    private var leftEdge: Int = 0

    /**
     * 右边间距
     */
    private var rightEdge: Int = 0

    /**
     * 是否包括边缘
     */
    var includeEdge = false

    /**
     * 布局方式
     */
    private var orientation: Int = RecyclerView.VERTICAL

    /**
     * Leaves spacing and all edges at 0 with VERTICAL orientation, so every item gets zero
     * offsets.
     */
    constructor()

    /**
     * A vertical list with this spacing between items.
     */
    constructor(spacing: Float) : this(spacing, RecyclerView.VERTICAL)

    /**
     * The edge fields are all built from 0f and includeEdge is reset to false; no constructor
     * takes edge values.
     */
    constructor(spacing: Float, orientation: Int) {
        this.spacing = spacing.dpToPx()
        this.orientation = orientation
        this.topEdge = 0f.dpToPx()
        this.bottomEdge = 0f.dpToPx()
        this.leftEdge = 0f.dpToPx()
        this.rightEdge = 0f.dpToPx()
        this.includeEdge = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // In a vertical list of three items without includeEdge, position 0 gets topEdge above and
        // spacing below, position 1 gets 0 and spacing, and position 2 gets 0 and bottomEdge, so
        // neighbours end up spacing apart.
        val position = parent.getChildAdapterPosition(view)
        val total = state.itemCount
        // The when has no other branch, so an orientation value other than HORIZONTAL or VERTICAL
        // leaves outRect unchanged.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (includeEdge) {
                    //垂直方向顶部和底部绘制间距
                    outRect.top = topEdge
                    outRect.bottom = bottomEdge
                    //默认不绘制左间距
                    outRect.left = 0
                    //最后1列绘制左外边缘
                    if (position == total - 1) {
                        outRect.left = leftEdge
                    }
                    //右方绘制间距spacing
                    outRect.right = spacing
                    //第1列绘制右外边缘
                    if (position == 0) {
                        outRect.right = rightEdge
                    }
                } else {
                    //垂直方向顶部和底部绘制间距
                    outRect.top = topEdge
                    outRect.bottom = bottomEdge
                    //第1列绘制左间距
                    outRect.left = 0
                    if (position == 0) {
                        outRect.left = leftEdge
                    }
                    //最后1列绘制右间距
                    outRect.right = spacing
                    // A one-item list matches both position tests, so that item gets leftEdge
                    // before it and rightEdge after it.
                    if (position == total - 1) {
                        outRect.right = rightEdge
                    }
                }
            }
            RecyclerView.VERTICAL -> {
                if (includeEdge) {
                    //左右绘制间距
                    outRect.left = leftEdge
                    outRect.right = rightEdge
                    //默认不绘制上间距
                    outRect.top = 0
                    //最后1列绘制上外边缘
                    if (position == total - 1) {
                        outRect.top = topEdge
                    }
                    //下方绘制间距spacing
                    outRect.bottom = spacing
                    //第1列绘制下外边缘
                    if (position == 0) {
                        outRect.bottom = bottomEdge
                    }
                } else {
                    //左右绘制间距
                    outRect.left = leftEdge
                    outRect.right = rightEdge
                    //第1列绘制上间距
                    outRect.top = 0
                    if (position == 0) {
                        outRect.top = topEdge
                    }
                    //最后1列绘制下间距
                    outRect.bottom = spacing
                    if (position == total - 1) {
                        outRect.bottom = bottomEdge
                    }
                }
            }
        }
    }
}
