/*
 * One Stack for the whole process; @JvmField exposes it to Java as a plain static field.
 */
package com.solneto.xbqcore.util

import android.app.Dialog
import java.util.Stack

/**
 * The progress dialogs on screen, newest on top, so the code that ends a wait dismisses the one
 * it showed.
 */
object DialogManager {
    @JvmField
    val dialogStack = Stack<Dialog>()
}
