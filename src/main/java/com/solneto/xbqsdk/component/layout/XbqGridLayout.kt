/*
 * Arranges children in a grid that fills row by row, with columnCount children per row. onMeasure
 * measures each child against its share of the space, then stores rowCount, maxCellWidth,
 * maxCellHeight and the per-row heights in rowHeightMap. onLayout reads those fields to place each
 * child, so it relies on onMeasure having run for the same children. Both passes build a Grid from
 * the children and columnCount and read its columns, size, items and row(i) to find row and column
 * neighbours.
 */
package com.solneto.xbqsdk.component.layout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup

import androidx.core.view.children

import com.solneto.xbqsdk.R

import kotlin.math.ceil
import kotlin.math.min

import unnamed.Grid

class XbqGridLayout(context: Context,attrs : AttributeSet) : ViewGroup(context, attrs) {
    var columnCount : Int = 1
    // 1: each row is as high as its tallest child, 2: every row is as high as the tallest child, other: children stack per column
    var itemHeightMode : Int = 1

    var sameItemWidth : Boolean = true

    // horizontal part in 0xf0 (0x20 end, 0x30 center), vertical part in 0x0f (0x2 bottom, 0x3 center)
    var itemGravity : Int = 17

    /**
     * Recomputed in every onMeasure as the number of rows needed for childCount.
     */
    var rowCount : Int = 0

    /**
     * Largest measured child size, written by onMeasure and read by onLayout as the cell size when
     * widths or heights are uniform.
     */
    var maxCellWidth : Int = 0
    var maxCellHeight : Int = 0
    /**
     * Maps row index to the height of the tallest child in that row; it is filled only when
     * itemHeightMode is 1.
     */
    var rowHeightMap : MutableMap<Int,Int> = mutableMapOf()


    /**
     * Gaps in pixels placed only between rows or columns, never before the first or after the
     * last.
     */
    var rowSpace : Int = 0
    var columnSpace : Int = 0

    /**
     * The XML defaults match the field initializers, and the typed array is recycled once it has
     * been read.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs,R.styleable.XbqGridLayout)
        columnCount = ta.getInt(R.styleable.XbqGridLayout_column_count,1)
        itemHeightMode = ta.getInt(R.styleable.XbqGridLayout_item_height_mode,1)
        sameItemWidth = ta.getBoolean(R.styleable.XbqGridLayout_same_item_width,true)
        itemGravity = ta.getInt(R.styleable.XbqGridLayout_item_gravity,17)
        rowSpace = ta.getDimensionPixelSize(R.styleable.XbqGridLayout_row_space,0)
        columnSpace = ta.getDimensionPixelSize(R.styleable.XbqGridLayout_column_space,0)
        ta.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childGrid = Grid(children.toList(), columnCount)
        children.forEachIndexed { index, child ->
            val w = child.measuredWidth
            val h = child.measuredHeight
            val column = index % columnCount
            // Equals index / columnCount; with 3 columns, index 5 gives ceil(6/3)-1 = 1 and index
            // 6 gives ceil(7/3)-1 = 2.
            val row = (ceil(((index + 1).toDouble()) / columnCount)).toInt() - 1
            var left : Int = paddingLeft + column * columnSpace
            left += if(sameItemWidth){
                maxCellWidth * column
            }else{
                // Finds this child's row bounds and sums the widths of earlier children in that
                // row; with 3 columns, index 5 gets rowStart 3 and rowEnd 5, so it adds the widths
                // of children 3 and 4.
                val rowStart = index / childGrid.columns * childGrid.columns
                val rowEnd = min(childGrid.size, childGrid.columns + rowStart) - 1
                var width = 0
                childGrid.items.forEachIndexed { childIndex,childView ->
                    if(childIndex < index && childIndex >= rowStart && childIndex <= rowEnd){
                        width += childView.measuredWidth
                    }
                }
                width
            }

            var top: Int = paddingTop + row * rowSpace
            // Mode 1 sums the recorded heights of all rows above; mode 2 uses uniform rows; any
            // other mode stacks each child under the earlier children in its column.
            top += when(itemHeightMode){
                1 -> {
                    var rowHeight = 0
                    for (i in 0 until row) {
                        rowHeight += rowHeightMap[i] ?: 0
                    }
                    rowHeight
                }
                2 -> {
                    maxCellHeight * row
                }
                else -> {
                    // With 3 columns, index 7 is in column 1 and adds the heights of children 1
                    // and 4.
                    val columnIndex = index % childGrid.columns
                    var columnHeight = 0
                    childGrid.items.forEachIndexed { childIndex,childView ->
                        if(childIndex < index && childIndex % childGrid.columns == columnIndex){
                            columnHeight += childView.measuredHeight
                        }
                    }
                    columnHeight
                }
            }
            // If widths are not uniform the cell is exactly the child's width, so horizontal
            // gravity adds nothing; the same holds for vertical gravity outside modes 1 and 2.
            val cellWidth : Int =  if(sameItemWidth){
                maxCellWidth
            }else{
                w
            }
            val cellHeight : Int =  when(itemHeightMode){
                1 -> {
                    rowHeightMap[row] ?: 0
                }
                2 -> {
                    maxCellHeight
                }
                else -> {
                    h
                }
            }
            // 48 is 0x30 (center) and 32 is 0x20 (end); with a cell width of 100 and a child width
            // of 60, center adds 20 and end adds 40.
            when(itemGravity and 0xf0){
                48 -> {
                    val diff = (cellWidth - w) / 2
                    left += diff
                }
                32 -> {
                    val diff = cellWidth - w
                    left += diff
                }
                else -> {}
            }
            // 3 centers the child vertically and 2 aligns it to the bottom, using the same
            // difference as the horizontal case.
            when(itemGravity and 0xf){
                3 -> {
                    val diff = (cellHeight - h) / 2
                    top += diff
                }
                2 -> {

                    val diff = cellHeight - h
                    top += diff
                }
            }
            val right = left + w
            val bottom = top + h
            // Coordinates are relative to this layout and use the child's measured size unchanged.
            child.layout(left, top, right, bottom)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val selfHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Space left for the cells in one row; a width of 1000 with 3 columns, 20 px gaps and no
        // padding leaves 960, so each column's share is 320.
        val childSelfWidthSize = selfWidthSize - ((columnCount - 1) * columnSpace) - paddingLeft - paddingRight
        // 7 children in 3 columns give ceil(7/3) = 3 rows.
        rowCount = ceil((childCount.toDouble()) / columnCount).toInt()
        val childSelfHeightSize = selfHeightSize - ((rowCount - 1) * rowSpace) - paddingTop - paddingBottom
        Log.d("XbqGridLayout","self spec: width mode=$selfWidthMode, width size=$selfWidthSize,  height mode=$selfHeightMode, height size=$selfHeightSize")
        val childGrid = Grid(children.toList(), columnCount)

        children.forEachIndexed { i, child ->
            val layoutParam = child.layoutParams
            // MATCH_PARENT takes the column share exactly or as a cap, following the parent's
            // mode; WRAP_CONTENT takes the share as a cap; an explicit size is used exactly; an
            // UNSPECIFIED parent leaves the child unconstrained.
            val wSpec = when(layoutParam.width){
                LayoutParams.MATCH_PARENT -> {
                    when(selfWidthMode){
                        MeasureSpec.EXACTLY -> {
                            MeasureSpec.makeMeasureSpec(childSelfWidthSize / columnCount,MeasureSpec.EXACTLY)
                        }
                        MeasureSpec.AT_MOST -> {
                            MeasureSpec.makeMeasureSpec(childSelfWidthSize / columnCount,MeasureSpec.AT_MOST)
                        }
                        else -> {
                            MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
                        }
                    }
                }
                LayoutParams.WRAP_CONTENT -> {
                    when(selfWidthMode){
                        MeasureSpec.EXACTLY,MeasureSpec.AT_MOST -> {
                            MeasureSpec.makeMeasureSpec(childSelfWidthSize / columnCount,MeasureSpec.AT_MOST)
                        }
                        else -> {
                            MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
                        }
                    }
                }
                else -> {
                    MeasureSpec.makeMeasureSpec(layoutParam.width,MeasureSpec.EXACTLY)
                }
            }
            // Unlike width, MATCH_PARENT height is made exact under both EXACTLY and AT_MOST
            // parents, using the height divided evenly among the rows.
            val hSpec = when(layoutParam.height){
                LayoutParams.MATCH_PARENT ->{
                    when(selfHeightMode){
                        MeasureSpec.EXACTLY,MeasureSpec.AT_MOST -> {
                            MeasureSpec.makeMeasureSpec(childSelfHeightSize / rowCount,MeasureSpec.EXACTLY)
                        }
                        else -> {

                            MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
                        }
                    }
                }
                LayoutParams.WRAP_CONTENT ->{
                    when(selfHeightMode){
                        MeasureSpec.EXACTLY,MeasureSpec.AT_MOST -> {
                            MeasureSpec.makeMeasureSpec(childSelfHeightSize / rowCount,MeasureSpec.AT_MOST)
                        }

                        else -> {
                            MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
                        }
                    }
                }
                else -> {

                    MeasureSpec.makeMeasureSpec(layoutParam.height,MeasureSpec.EXACTLY)
                }

            }
            child.measure(wSpec, hSpec)
            Log.d("XbqGridLayout","child_$i: selfWidthMode=$selfWidthMode, selfWidthSize=$childSelfWidthSize,layoutParam.width=${layoutParam.width}, wSpec=$wSpec, width=${child.measuredWidth}")

        }
        // With no children, both maxima fall back to 0.
        maxCellWidth = children.maxOfOrNull { it.measuredWidth } ?: 0
        maxCellHeight = children.maxOfOrNull { it.measuredHeight } ?: 0
        var h = 0
        // Uniform widths give columnCount times the widest child; otherwise the content width is
        // the widest row's summed child widths.
        var w = if(sameItemWidth){
            maxCellWidth * columnCount
        }else{
            var itemMaxWidth = 0
            for (i in 0 until rowCount) {
                var rowWidth = 0
                childGrid.row(i).forEach {
                    rowWidth += it.measuredWidth
                }
                if(rowWidth > itemMaxWidth){
                    itemMaxWidth = rowWidth
                }
            }
            itemMaxWidth
        }
        // The content height follows the same modes as onLayout; mode 1 also records each row's
        // height for onLayout to use.
        when(itemHeightMode) {
            1 -> {
                for (i in 0 until rowCount) {
                    val rowHeight = childGrid.row(i).maxOf { it.measuredHeight }
                    h += rowHeight
                    this.rowHeightMap[i] = rowHeight
                }
            }
            2 -> {
                h = maxCellHeight * rowCount
            }
            else -> {
                for (i in 0 until columnCount) {
                    var columnHeight = 0
                    childGrid.items.forEachIndexed { childIndex,childView ->
                        if(childIndex % childGrid.columns == i){
                            columnHeight += childView.measuredHeight
                        }
                    }
                    if(columnHeight > h){
                        h = columnHeight
                    }
                }
            }
        }
        // Adds back the gaps and padding that were subtracted when the child space was computed.
        w += ((columnCount - 1) * columnSpace) + paddingLeft + paddingRight
        h += ((rowCount - 1) * rowSpace) + paddingTop + paddingBottom

        // The parent's spec has the last word: an exact size is taken, an at-most size caps ours.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }
}
