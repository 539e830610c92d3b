/*
 * Each constant pairs a config key with the fallback value the app uses; value is nullable, though
 * all three defaults here are set.
 */
package com.solneto.xbqsdk.net.constants

/**
 * Server configs the app reads: keyName is the key in the configs map, value the default used
 * when the server sent none.
 */
enum class SysConfigEnum(val keyName: String, val value: String?) {
    // "true": features must be bought; anything else: everything is free
    IS_CHARGE("IS_CHARGE", "true"),

    // free uses of a charged feature, per call site
    FREE_TRIALS("FREE_TRIALS", "0"),

    WX_APPID("WX_APPID", ""),
}
