/*
 * Every field has a default, so the class also gets a no-argument constructor.
 */
package com.solneto.xbqsdk.net.common.vo

/**
 * Login reply. token is a JWT whose payload carries exp in seconds; configs and userFeatures are
 * the same data the configs and user_features endpoints return.
 */
data class LoginVO(
    val id: Long = 0,
    val userName: String = "",
    val token: String = "",
    val configs: Map<String, String> = emptyMap(),
    var userFeatures: List<UserFeatureVO> = emptyList(),
) {
    /**
     * True only for an entry with exactly that name that is valid; an empty list gives false.
     */
    fun canUse(feature: String): Boolean = userFeatures.any { it.feature == feature && it.isValid }
}
