/*
 * Integer resource id for one string in this ad library.
 */
package com.solneto.xbqad;

public final class R$string {
    private R$string() {}

    public static final int xbq_csj_version = 2131821042;
}
