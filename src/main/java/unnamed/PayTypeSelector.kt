/*
 * Builds and shows a pay-method picker. Call prepare() first, since show() lists only what
 * prepare() collected. The callback may be set at any time before the user taps.
 */
package unnamed

import android.app.AlertDialog
import com.solneto.xbqcore.constants.PayTypeEnum

/**
 * Asks how to pay, in a list dialog on the checker's screen: WeChat Pay (when WxEnvChcker offers
 * it) and Alipay. prepare() builds the choices, show() shows them; the chosen one goes to the
 * onPayTypeSelected callback.
 */
class PayTypeSelector(private val wxEnvChcker: WxEnvChcker) {
    private val payTypes = ArrayList<PayTypeEnum>()
    private var callback: ((PayTypeEnum) -> Unit)? = null

    fun prepare() {
        // Cleared first, so calling prepare() again does not duplicate the entries.
        payTypes.clear()
        if (wxEnvChcker.isWxPayEnabled()) {
            payTypes.add(PayTypeEnum.WXPAY_APP)
        }
        // Alipay is always added, so the list is never empty. With WeChat enabled, index 0 is
        // WeChat and index 1 is Alipay.
        payTypes.add(PayTypeEnum.ALIPAY_APP)
    }

    fun onPayTypeSelected(callback: (PayTypeEnum) -> Unit) {
        this.callback = callback
    }

    fun show() {
        // The labels follow payTypes position by position, so the tapped index maps straight back
        // to payTypes. With no callback set, a tap only closes the dialog.
        val names = payTypes.map { if (it == PayTypeEnum.WXPAY_APP) "微信支付" else "支付宝支付" }
        AlertDialog.Builder(wxEnvChcker.context)
            .setTitle("选择支付方式")
            .setItems(names.toTypedArray()) { _, which -> callback?.invoke(payTypes[which]) }
            .show()
    }
}
