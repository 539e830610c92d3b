/*
 * Treats a flat sequence as a row-major grid of columnCount columns, so the item at index i sits
 * in row i / columnCount and column i % columnCount. totalCount and rowCount are computed once at
 * construction. Each query walks the whole sequence and keeps the items whose index falls in the
 * requested column or row, sometimes only those before or up to a given position.
 */
package com.solneto.xbqcore.view

class TableData<T>(val arr: Iterable<T>, val columnCount: Int) {
    var totalCount = arr.count()
    /**
     * Rounds up so a partial last row still counts: 7 items in 3 columns gives 3 rows.
     */
    var rowCount = Math.ceil(totalCount.toDouble() / columnCount).toInt()

    fun getColumnDatas(column: Int): List<T> {
        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index % columnCount == column) {
                rList.add(t)
            }
        }
        return rList
    }

    /**
     * Returns the items in the same column as position that come strictly before it; for position
     * 7 with 3 columns that is indices 1 and 4.
     */
    fun getPreColumnDatas(position: Int): List<T> {
        val column = position % columnCount
        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index < position && index % columnCount == column) {
                rList.add(t)
            }
        }
        return rList
    }

    fun getPreRowDatas(position: Int): List<T> {
        // This is the start index of position's row, not the row number: position 7 with 3 columns
        // gives 6, and maxIndex clips the row to the last existing item.
        val row = position / columnCount * columnCount
        val maxIndex = Math.min(totalCount, row + columnCount) - 1
        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index < position && index >= row &&
                index <= maxIndex) {
                rList.add(t)
            }
        }
        return rList
    }

    fun getRowDatas(row: Int): List<T> {
        val minIndex = row * columnCount
        val maxIndex = Math.min(totalCount, minIndex + columnCount) - 1

        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index >= minIndex &&
                index <= maxIndex) {
                rList.add(t)
            }
        }
        return rList
    }

    fun getPreOrEqualColumnDatas(position: Int): List<T> {
        val column = position % columnCount
        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index <= position && index % columnCount == column) {
                rList.add(t)
            }
        }
        return rList
    }

    fun getPreOrEqualRowDatas(position: Int): List<T> {
        val row = position / columnCount * columnCount
        val maxIndex = Math.min(totalCount, row + columnCount) - 1
        val rList = mutableListOf<T>()
        arr.forEachIndexed { index, t ->
            if (index <= position && index >= row &&
                    index <= maxIndex) {
                rList.add(t)
            }
        }
        return rList
    }
}
