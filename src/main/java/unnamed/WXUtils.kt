/*
 * Reports WeChat Pay readiness as a text message. It checks, in order, the configured app id,
 * whether WeChat is installed, and whether its API level reaches the pay minimum; the first check
 * that fails decides the message.
 */
package unnamed

import android.content.Context
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat environment checks for the developer-info page.
 */
class WXUtils(val context: Context) {
    /**
     * Whether WeChat Pay can run here: the WX_APPID config is set, and WeChat is installed in a
     * version that supports pay.
     */
    fun payEnvStatus(): String {
        val appId = UserSession.getSysConfigValue(SysConfigEnum.WX_APPID)
        if (appId.isEmpty()) {
            return "没有配置WX_APPID"
        }
        val api = WXAPIFactory.createWXAPI(context, appId)
        return when {
            !api.isWXAppInstalled -> "没有安装微信"
            // Build here is the WeChat SDK's constants class, not android.os.Build.
            api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT -> "微信版本不支持支付"
            else -> "微信支付环境已配置好"
        }
    }
}
