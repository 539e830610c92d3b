/*
 * With one constant, Enum.valueOf on a feature code succeeds only for EXCEL_EDITOR and throws
 * IllegalArgumentException for anything else.
 */
package com.solneto.exceleditor.utils

/**
 * The features a user can buy. The name is the feature code the server and UserSession use;
 * desc is its display name (XbqSdk.featureDescriber).
 */
enum class FeatureEnum(val desc: String) {
    EXCEL_EDITOR("VIP会员"),
}
