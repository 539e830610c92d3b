/*
 * Integer resource id for one XML resource in this ad library.
 */
package com.solneto.xbqad;

public final class R$xml {
    private R$xml() {}

    public static final int xbq_csj_ad_file_paths = 2132017155;
}
