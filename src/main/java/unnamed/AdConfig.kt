/*
 * Process-wide ad settings in one object: the two raw config maps plus single fields, all of them
 * empty or off until they are set.
 */
package unnamed

/**
 * Ad settings from the server configs ad_config and ad_show_config, filled in by WelcomeActivity
 * and read by the banners.
 */
object AdConfig {
    /** ad_config: "type", "app" (the ad app id), "kp" (splash), "banner", ... to code ids */
    val codeIds = HashMap<String, String>()

    /** ad_show_config: the same keys, and page tags, to on/off */
    val showConfig = HashMap<String, Boolean>()

    /**
     * Defaults before the server config is applied: ad type "csj", no ids, and neither splash nor
     * banner.
     */
    var type = "csj"
    var appId = ""
    var splashCodeId = ""
    var bannerCodeId = ""
    var showSplash = false
    var showBanner = false

    /**
     * Whether the page with this tag may show an ad: all pages unless ad_show_config turns the tag
     * off.
     */
    fun acceptAd(tag: String): Boolean = showConfig[tag] != false
}
