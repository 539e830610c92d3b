/*
 * Event object that carries an ExcelBean; @Keep preserves it under shrinking.
 */
package com.solneto.exceleditor.bean.event

import androidx.annotation.Keep

import com.solneto.exceleditor.db.entity.ExcelBean

@Keep
class NewDocumentEvent(val data: ExcelBean) {
}
