/*
 * Tests the VIP gate and the buy page against the test backend. ensureVipFeature spends the free
 * trials and then opens BuyVipActivity for a result. Paying creates an order on the server, and
 * the page polls its status every 3 s through orderStatusFetcher until the order is paid or the
 * polls run out. setUp registers and logs in a user, so the orders belong to an account. Orders
 * become paid only through server.markPaid, and the page's 3 s delays are crossed by advancing the
 * main looper's clock.
 */
package com.solneto.exceleditor.ui

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nfdata.excel.R
import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.component
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.toasted
import com.solneto.exceleditor.waitUntil
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.exceleditor.utils.ensureVipFeature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {
    @get:Rule val backend = Backend()
    private val server = backend.server
    /**
     * The toast shown when polling ends without a paid order, whether the polls ran out or the
     * connection was lost.
     */
    private val timedOut = "获取订单状态超时，请重新打开应用。"

    @Before
    fun setUp() {
        freshInstall()
        // the server's configs: charging on, two free trials
        assertTrue(runBlocking { component().userRepository.register("13800000100", "secret") }.success())
    }

    private fun openBuyPage(host: Activity): BuyVipActivity {
        // Takes the intent the gate started and builds the page from it, then waits for its three
        // products to load.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(BuyVipActivity::class.java.name, started.intent.component!!.className)
        val page = Robolectric.buildActivity(BuyVipActivity::class.java, started.intent).setup().get()
        waitUntil { page.adapter.data.size == 3 }
        return page
    }

    private fun pay(page: BuyVipActivity, payTypeIndex: Int) {
        // Clicks buy, then picks a pay type from the dialog's list by index.
        page.findViewById<TextView>(R.id.btnBuyVip).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(payTypeIndex)
    }

    /** Runs the 3 s between two polls of the order's status until the condition holds. */
    private fun pollUntil(condition: () -> Boolean) = waitUntil {
        // Each round advances the clock by the 3 s poll delay so the next poll fires, and
        // waitUntil's sleep gives the server time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        condition()
    }

    @Test
    fun gateOpensBuyPageAfterFreeTrialsAndLetsActionThroughOncePaid() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0
        // Three calls with two free trials: the first two run the action, and the third opens the
        // buy page and keeps the action waiting.
        repeat(3) { host.ensureVipFeature("newDocument") { runs++ } }
        assertEquals(2, runs)

        val page = openBuyPage(host)
        assertEquals(
            page.getString(R.string.be_vip_will_unlock_more_features),
            page.findViewById<TextView>(R.id.tvCurrentVipStatus).text.toString()
        )
        pay(page, 1) // 微信支付, 支付宝支付: Alipay, whose stand-in pays nothing
        val fetcher = page.orderStatusFetcher
        // repeatCount counts polls; it reaches 1 once the first status query has returned.
        waitUntil { fetcher.repeatCount == 1 }
        // the first poll finds the order unpaid, so a second one follows after 3 s
        pollUntil { fetcher.repeatCount == 2 }
        assertEquals("NOTPAY", server.orders().single().payStatus)
        assertFalse(page.isFinishing)
        assertFalse(UserSession.hasFeature(FeatureEnum.EXCEL_EDITOR.name))

        // that order stays unpaid until the polls run out; the user pays again, and this order is polled in full
        pollUntil { toasted(timedOut) }
        pay(page, 1)
        // The second order is the one that gets paid. The next poll sees it, grants the feature,
        // shows the success toast and finishes with RESULT_OK.
        waitUntil { server.orders().size == 2 }
        server.markPaid(server.orders().last().orderNo)
        pollUntil { page.isFinishing }
        assertTrue(UserSession.hasFeature(FeatureEnum.EXCEL_EDITOR.name))
        assertTrue(toasted("恭喜您，支付成功！"))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // A page opened afterwards shows the VIP expiry instead of the unlock prompt.
        val reopened = Robolectric.buildActivity(BuyVipActivity::class.java, page.intent).setup().get()
        assertTrue(reopened.findViewById<TextView>(R.id.tvCurrentVipStatus).text.startsWith("VIP会员 到期时间："))

        // the result reaches the gate, which runs the waiting action; later calls pass at once
        shadowOf(host).receiveResult(page.intent, Activity.RESULT_OK, null)
        assertEquals(3, runs)
        host.ensureVipFeature("newDocument") { runs++ }
        assertEquals(4, runs)
    }

    @Test
    fun aConnectionLostWhilePollingEndsInTheTimeoutMessage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        repeat(3) { host.ensureVipFeature("newDocument") {} }
        val page = openBuyPage(host)
        pay(page, 1)
        waitUntil { page.orderStatusFetcher.repeatCount == 1 }
        // Stopping the server after the first poll makes the later polls fail; they still end in
        // the timeout toast, with the latest dialog no longer showing and the page left open.
        server.stop()
        pollUntil { toasted(timedOut) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(page.isFinishing)
    }

    @Test
    fun weChatWithoutWeChatFailsAndBackAsksBeforeLeaving() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        repeat(3) { host.ensureVipFeature("openLocalFile") {} }
        val page = openBuyPage(host)

        // selecting the second product moves the selection to it alone
        val list = page.findViewById<RecyclerView>(R.id.recycleView)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Only one product is selected at a time.
        assertEquals(listOf(false, true, false), page.adapter.data.map { it.selected })

        pay(page, 0)
        // Index 0 fails with a toast, because WeChat is not installed; by then the order has
        // already been created on the server with the selected product's sku.
        waitUntil { toasted(page.getString(R.string.pay_failed)) }
        assertEquals("EXCEL_EDITOR_YEAR", server.orders().single().product.get("sku").asString)

        // Back opens a dialog: its unlock button keeps the page open, and its close button
        // finishes it.
        page.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.btnUnlockOnStep).performClick()
        assertFalse(page.isFinishing)
        page.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(page.isFinishing)
    }
}
