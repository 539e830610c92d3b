/*
 * Polls the server for an order's payment status and, once the order is paid, refreshes the saved
 * user features. fetchOrderStatus runs the loop in a MainScope coroutine and joins it, so the
 * suspending caller resumes only after polling ends. A non-cancelable progress dialog stays on
 * DialogManager's shared stack for that time. Polling ends on a paid, closed or refunded status,
 * on timeout, or when cancel sets the flag. Only the paid exit fills result, which drives the
 * session update, the toasts and onSuccess.
 */
package com.solneto.xbqcore.pay

import android.app.ProgressDialog
import android.content.Context
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqcore.constants.PayStatusEnum
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.common.vo.OrderVO
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqcore.util.DialogManager
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import unnamed.UserSession
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class OrderStatusFetcher(val commonApi: CommonApi, val context: Context) {
    /**
     * Polls made for the current order; each call starts again from 0.
     */
    var repeatCount = 0;
    /**
     * Read at the top of each poll, so cancel, from any thread, stops the loop before the next
     * request. It leaves result null, so no callback runs, but the dialog is still dismissed.
     */
    var canceled = AtomicBoolean(false)

    fun cancel() {
        canceled.set(true)
    }

    /**
     * 确认订单后，去定时获取订单结果
     */
    suspend fun fetchOrderStatus(
        orderNo: String,
        onSuccess: (() -> Unit)?
    ) {
        repeatCount = 0
        MainScope().launch {
            val dialog = ProgressDialog(context)
            dialog.setTitle("")
            dialog.setMessage("正在加载数据,请稍候...")
            dialog.setCancelable(false)
            DialogManager.dialogStack.push(dialog)
            dialog.show()
            var result: DataResponse<*>? = null
            var timeout = false
            while (!canceled.get()) {
                // The count is checked before it is incremented, so polls run for counts 0 through
                // 20. That gives 21 requests, each followed by a 3 s delay, so timeout comes after
                // about 63 s plus request time.
                if (repeatCount > 20) {
                    timeout = true
                    break
                }
                repeatCount++
                val resp = try {
                    commonApi.orderStatus(OrderStatusDto(orderNo))
                } catch (e: IOException) {
                    null
                }
                // Failed connections, failed responses and unpaid statuses fall through and are
                // retried after the delay.
                if (resp != null && resp.success()) {
                    // data is taken as an OrderVO; any status other than the three below keeps
                    // polling.
                    val status = (resp.data!! as OrderVO).payStatus
                    when (status) {
                        PayStatusEnum.PAID -> {
                            // 支付成功; a failed connection here is reported below as features not loaded
                            result = try {
                                commonApi.userFeatures(BaseDto())
                            } catch (e: IOException) {
                                DataResponse<Any>(false, e.message, null)
                            }
                            // Only this exit sets result, so onSuccess runs only for a paid order,
                            // even when the feature fetch failed.
                            break
                        }
                        PayStatusEnum.CLOSED -> {
                            // 订单已关闭
                            ToastUtils.showShort("订单已关闭，请重新支付")
                            break
                        }
                        PayStatusEnum.REFUNDED -> {
                            // 订单已退款
                            ToastUtils.showShort("订单已退款")
                            break
                        }
                        else -> {
                        }
                    }
                }
                delay(3000)
            }
            if (timeout) {
                ToastUtils.showShort("获取订单状态超时，请重新打开应用。")
            }

            if (result != null) {
                if (result.success()) {
                    // The new feature list replaces the one in the saved login info before
                    // UserInfoChanged is posted, so listeners read the updated session.
                    val info = result.data as List<UserFeatureVO>
                    val vo = UserSession.getLoginInfo()!!
                    vo.userFeatures = info
                    UserSession.saveLoginData(vo)
                    EventBus.getDefault().post(UserInfoChanged())

                    ToastUtils.showShort("恭喜您，支付成功！")
                } else {
                    ToastUtils.showLong("支付成功，但是获取会员信息失败，请重新打开应用即可看到会员信息。")
                }

                onSuccess?.invoke()
            }

            // Pops the top of the shared stack, pairing with the push made before polling.
            if (!DialogManager.dialogStack.isEmpty()) {
                DialogManager.dialogStack.pop().dismiss()
            }
        }.join()

    }
}
