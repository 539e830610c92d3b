package unnamed

import com.solneto.xbqsdk.net.common.vo.ProductVO

/**
 * One row of the VIP product list: the product, its place in the list (0, the first row, carries
 * the limited-offer mark) and whether it is the selected row.
 */
class ProductItem(val product: ProductVO, val xscxType: Int, var selected: Boolean)
