/*
 * Sets per-item offsets for a RecyclerView grid from public spacing, edge, span and orientation
 * settings. For each child, getItemOffsets turns its adapter position into a main-axis line
 * (position / spanCount) and a cross-axis index (position % spanCount). The first and last lines
 * get the edge spacings, and other lines get spacing on their trailing side. Across a line, both
 * edges plus spanCount − 1 gaps are divided evenly per item, and each item's share is split
 * between its two sides by its index.
 */
package com.solneto.xbqsdk.component.recyleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.dpToPx
import kotlin.math.ceil

/**
 * 表格布局间距修饰器
 * 特色：
 * 1.支持Spacing间距自定义
 * 2.支持TopSpacing顶部间距自定义
 * 3.支持BottomSpacing底部间距自定义
 * 4.支持SpanCount列数自定义
 */
class GridSpaceDecoration() : RecyclerView.ItemDecoration() {
    /**
     * 间距
     */
    var spacing: Int = 0

    /**
     * 顶部间距
     */
    var topSpacing: Int = 0

    /**
     * 底部间距
     */
    var bottomSpacing: Int = 0

    /**
     * 左部间距
     */
    var leftSpacing: Int = 0

    /**
     * 右部间距
     */
    var rightSpacing: Int = 0

    /**
     * 列数
     */
    var spanCount: Int = 0

    /**
     * 布局方向
     */
    var orientation: Int = RecyclerView.VERTICAL

    /**
     * 是否包括边缘
     */
    var includeEdge = false

    /**
     * Spacing arguments are Float and pass through dpToPx before being stored, while spanCount and
     * orientation are kept as given; the defaults give two columns, 8f spacing and zero edges.
     */
    constructor(
        spanCount: Int = 2,
        spacing: Float = 8f,
        topSpacing: Float = 0f,
        bottomSpacing: Float = 0f,
        leftSpacing: Float = 0f,
        rightSpacing: Float = 0f,
        orientation: Int = RecyclerView.VERTICAL,
        includeEdge: Boolean = false
    ) : this() {
        this.spanCount = spanCount
        this.spacing = spacing.dpToPx()
        this.orientation = orientation
        this.topSpacing = topSpacing.dpToPx()
        this.bottomSpacing = bottomSpacing.dpToPx()
        this.leftSpacing = leftSpacing.dpToPx()
        this.rightSpacing = rightSpacing.dpToPx()
        this.includeEdge = includeEdge
    }

    /**
     * spanCount must be positive: position / spanCount throws ArithmeticException for 0, which is
     * what the no-arg constructor leaves. A single column has no gap to share across: its items
     * get the edge spacings as they are.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        //计算需要绘制的当前行总行数
        val totalRow = ceil(state.itemCount.toDouble() / spanCount).toInt()
        //当前行主轴计数
        val rowWithNum = position / spanCount
        //当前列交叉计数
        val columnWithNum = position % spanCount

        //总的Spacing
        val sumSpacing =
            if (orientation == RecyclerView.VERTICAL) {
                (leftSpacing + rightSpacing) + (spanCount - 1) * spacing
            } else {
                (topSpacing + bottomSpacing) + (spanCount - 1) * spacing
            }

        //每个item分摊的Spacing = 总的Spacing / 列数
        val itemWidth = sumSpacing.toFloat() / spanCount

        //是主轴第一行
        val isFirst = rowWithNum == 0

        //是主轴最后一行
        val isLast = rowWithNum == totalRow - 1

        //检测布局方向
        if (orientation == RecyclerView.VERTICAL) {
            if (includeEdge) {
                //默认不绘制上间距
                outRect.top = 0

                //主轴最后一行绘制上外边缘
                if (isLast) {
                    outRect.top = topSpacing
                }

                //下方绘制间距spacing
                outRect.bottom = spacing

                //主轴第一行绘制下外边缘
                if (isFirst) {
                    outRect.bottom = bottomSpacing
                }

                //按列下标等分左右间距，左边缘间距计算在内
                outRect.left = (leftSpacing + columnWithNum * (itemWidth - leftSpacing - rightSpacing) / maxOf(spanCount - 1, 1)).toInt()
                // right takes the rest of the item's share, so left + right equals itemWidth; one
                // item's right plus the next item's left then comes to spacing, the first column's
                // left to leftSpacing and the last column's right to rightSpacing, before toInt
                // truncation.
                outRect.right = (itemWidth - outRect.left).toInt()
            } else {
                //主轴第一行需要绘制上间距
                outRect.top = 0
                if (isFirst) {
                    outRect.top = topSpacing
                }

                //主轴最后一行绘制下间距，其余绘制spacing
                outRect.bottom = spacing
                // If all items fit in one line, isFirst and isLast are both true, and that line
                // gets topSpacing above and bottomSpacing below.
                if (isLast) {
                    outRect.bottom = bottomSpacing
                }

                //按列下标等分左右间距，左边缘间距计算在内
                outRect.left = (leftSpacing + columnWithNum * (itemWidth - leftSpacing - rightSpacing) / maxOf(spanCount - 1, 1)).toInt()
                // With spanCount 2, spacing 8 and leftSpacing = rightSpacing = 4, itemWidth is (8
                // + 8) / 2 = 8; column 0 gets left 4 and right 4, and column 1 gets left 4 + 1 ×
                // (8 − 4 − 4) / 1 = 4 and right 4, giving 4 at each edge and 8 between.
                outRect.right = (itemWidth - outRect.left).toInt()
            }
        } else if (orientation == RecyclerView.HORIZONTAL) {
            if (includeEdge) {

                //默认不绘制左间距
                outRect.left = 0

                //主轴最后一列绘制左外边缘
                if (isLast) {
                    outRect.left = leftSpacing
                }

                //右方绘制间距spacing
                outRect.right = spacing

                //主轴第一列绘制右外边缘
                if (isFirst) {
                    outRect.right = rightSpacing
                }

                //按行下标等分上下间距，上边缘间距计算在内
                outRect.top = (topSpacing + columnWithNum * (itemWidth - topSpacing - bottomSpacing) / maxOf(spanCount - 1, 1)).toInt()
                outRect.bottom = (itemWidth - outRect.top).toInt()
            } else {
                //主轴第一列需要绘制左间距
                outRect.left = 0
                if (isFirst) {
                    outRect.left = leftSpacing
                }

                //主轴最后一列绘制右间距，其余绘制spacing
                outRect.right = spacing
                if (isLast) {
                    outRect.right = rightSpacing
                }

                //按行下标等分上下间距，上边缘间距计算在内
                outRect.top = (topSpacing + columnWithNum * (itemWidth - topSpacing - bottomSpacing) / maxOf(spanCount - 1, 1)).toInt()
                // Horizontal layouts use the same split with the axes swapped: lines are columns,
                // columnWithNum picks the row, and topSpacing and bottomSpacing act as the
                // cross-axis edges.
                outRect.bottom = (itemWidth - outRect.top).toInt()
            }
        }
    }
}
