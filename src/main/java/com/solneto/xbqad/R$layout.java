/*
 * Integer resource id for one layout in this ad library.
 */
package com.solneto.xbqad;

public final class R$layout {
    private R$layout() {}

    public static final int xbqad_dlg_dislike_custom = 2131427592;
}
