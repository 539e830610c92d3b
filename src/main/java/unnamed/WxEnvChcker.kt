/*
 * Decides whether WeChat Pay is offered from the stored WX_APPID config alone: true when that
 * value is non-empty.
 */
package unnamed

import android.content.Context
import com.solneto.xbqsdk.net.constants.SysConfigEnum

/**
 * Tells a screen (context) whether it can offer WeChat Pay: the server has configured the app's
 * WeChat app id (WX_APPID). Whether WeChat is installed is the WeChat SDK's check when the
 * payment is sent.
 */
class WxEnvChcker(val context: Context) {
    fun isWxPayEnabled(): Boolean = UserSession.getSysConfigValue(SysConfigEnum.WX_APPID).isNotEmpty()
}
