/*
 * Integer resource ids for two views used by this ad library.
 */
package com.solneto.xbqad;

public final class R$id {
    private R$id() {}

    public static final int lv_dislike_custom = 2131231187;
    public static final int tv_personalize_prompt = 2131231580;
}
