/*
 * Shared test plumbing. freshInstall resets library statics between Robolectric tests. Backend
 * runs BackendServer for one test, points RetrofitProvider's base URL property at it, and can
 * create a paying user. Small helpers reach the app's component, check ToastUtils toasts and wait
 * for asynchronous work. Tests declare Backend as a rule and call freshInstall in @Before, before
 * any screen is built.
 */
package com.solneto.exceleditor

import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.interfaces.BaseDialog
import android.os.Looper
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.MainApplication
import unnamed.RetrofitProvider
import unnamed.UserSession
import java.math.BigDecimal
import java.nio.file.Path

/**
 * Robolectric gives each test a new app but keeps the libraries' statics: blankj's Utils holds an earlier
 * test's app (utilcodex's provider hands it the app at start, which Robolectric doesn't do), SPUtils every
 * store it opened (session, free-trial counters, app_intro_showed) with that app's preferences, UserSession
 * its login flag, EventBus the screens of earlier tests, DialogX their dialogs. Sets them as a newly
 * installed app in a new process has them; call it before the test's first screen.
 */
fun freshInstall() {
    Utils.init(RuntimeEnvironment.getApplication())
    // SP_UTILS_MAP is private, hence the reflection; clearing it drops the stores bound to an
    // earlier test's app, so the next getInstance opens a store on this test's app.
    SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    // With defaultInstance set to null, EventBus.getDefault builds a new bus, so screens
    // registered by earlier tests no longer receive events.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    BaseDialog.cleanAll()
    UserSession.loggedIn.set(false)
}

/**
 * Starts the backend stand-in for one test and points the app at it (RetrofitProvider.BASE_URL_PROPERTY);
 * afterwards stops it and puts the setting back to the pom's, this machine, never the code's host.
 */
class Backend : ExternalResource() {
    val server = BackendServer(0, Path.of(BackendServer.DEFAULT_DATA_FILE))
    private var before: String? = null

    override fun before() {
        server.start()
        // setProperty returns the previous value, which after() restores; if there was none
        // (null), the property is cleared instead.
        before = System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
    }

    /**
     * A user who has bought the editor logs in: registered, an order placed through the app's API and
     * paid by the stand-in's markPaid, then logged in again as the app does (UserInfoChanged).
     */
    fun vipUser(phone: String) = runBlocking {
        check(component().userRepository.register(phone, "secret").success())
        // The order is placed as the newly registered, logged-in user; order.data is present only
        // when the call succeeds, and the !! throws otherwise.
        val order = component().commonApi.confirmOrder(
            ConfirmOrderDto("EXCEL_EDITOR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, "")
        )
        server.markPaid(order.data!!.orderNo)
        check(component().userRepository.login(phone, "secret").success())
    }

    override fun after() {
        server.stop()
        before?.let { System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, it) }
            ?: System.clearProperty(RetrofitProvider.BASE_URL_PROPERTY)
    }
}

/** The app's component: its repositories, APIs and database, as the screens get them. */
fun component() = (RuntimeEnvironment.getApplication() as MainApplication).get()

/** ToastUtils shows its text in the message view of a custom toast. */
fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message)

/** Runs the main looper until the condition holds: the server, Room and the page answer on other threads. */
fun waitUntil(condition: () -> Boolean) {
    // Allows ten seconds of wall time. Each round runs pending main-looper work and then sleeps 10
    // ms so that background threads can make progress.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
