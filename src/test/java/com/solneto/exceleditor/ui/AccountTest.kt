/*
 * Covers the account screens against the test backend: registering and logging in through
 * LoginActivity's pager, the Mine page and its cache clearing, feedback, logging out and deleting
 * an account from settings, and LoginNavigator's deferred action. It also covers the about,
 * privacy, other-settings and help pages, which only start other activities. Screens are built
 * with Robolectric.buildActivity, input goes in through view bindings, and every click goes
 * through tap. Asynchronous results are awaited with waitUntil. Outcomes are read from the backend
 * (server.user, server.feedback), from UserSession and from ToastUtils' custom toasts.
 */
package com.solneto.exceleditor.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nfdata.excel.R
import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.component
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.toasted
import com.solneto.exceleditor.waitUntil
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.LoginNavigator
import unnamed.UserSession
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val backend = Backend()
    /**
     * The same server object the rule starts, used to read back the accounts and feedback the app
     * stored.
     */
    private val server = backend.server
    private val phone = "13800000001"

    @Before
    fun setUp() = freshInstall()

    /** A tap after the click debounce has passed. */
    private fun tap(view: View) {
        // Advances the main looper's clock by one second first, so a click soon after the previous
        // one is not dropped; performClick returns true only if a listener handled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private val repository get() = component().userRepository

    /**
     * Registering also logs the account in, and the tests that call this rely on that.
     */
    private fun registered() = runBlocking { assertTrue(repository.register(phone, "secret").success()) }

    @Test
    fun registerThenLogIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The register link moves the login activity's pager to page 1, the register fragment.
        tap((activity.fragments[0] as LoginFragment).binding.goRegisterButton)
        assertEquals(1, activity.binding.viewPager.currentItem)
        val register = (activity.fragments[1] as RegisterFragment).binding
        register.etPhoneNumber.setText(phone)
        register.etPassword.setText("secret")
        // A mismatched confirmation is refused with a toast before any request is sent; the same
        // button succeeds once both fields agree.
        register.etPasswordConfirm.setText("other")
        tap(register.btnRegister)
        assertTrue(toasted(text(R.string.twice_password_is_not_the_same)))
        register.etPasswordConfirm.setText("secret")
        tap(register.btnRegister)
        // On success the activity finishes with RESULT_OK, and the server's record for the number
        // carries id 10001, the id Mine shows later.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(10001L, server.user(phone).id)

        // After logout, a new LoginActivity checks for an empty name before the password, each
        // with its own toast, and sends the login only when both are filled.
        UserSession.logout()
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = (again.fragments[0] as LoginFragment).binding
        tap(login.loginButton)
        assertTrue(toasted(text(R.string.pls_type_user_name)))
        login.phoneNumberInput.setText(phone)
        tap(login.loginButton)
        assertTrue(toasted(text(R.string.pls_type_password)))
        login.passwordInput.setText("secret")
        tap(login.loginButton)
        waitUntil { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(UserSession.isTokenValid())
    }

    @Test
    fun mineShowsTheAccountAndClearsTheCache() {
        // MineFragment is hosted in a bare AppCompatActivity so the page can be checked without
        // Main; commitNow creates its views at once, which makes binding usable right away.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val mine = fragment.binding
        assertEquals(text(R.string.not_login), mine.userNameText.text)

        registered() // UserInfoChanged refreshes the page
        // After registration the page shows the number and id, and the VIP panel with a buy
        // button, because this account lacks the feature.
        assertEquals("帐号: $phone", mine.userNameText.text)
        assertEquals("用户ID: 10001", mine.userIdText.text)
        assertEquals(View.VISIBLE, mine.vipPanel.visibility)
        assertEquals(View.VISIBLE, mine.buyVipButton.visibility)

        // Writes 2048 bytes to the cache directory. The dialog shows 2048 / 1024 = 2 with three
        // decimals as 2.000KB, and after clearing the label reads 0.000B.
        val cached = File(host.cacheDir, "page.tmp").apply { writeText("x".repeat(2048)) }
        tap(mine.clearCacheButton)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("缓存大小2.000KB，确定要清除吗？", shadowOf(dialog).message.toString())
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(cached.exists())
        assertEquals("0.000B", host.findViewById<TextView>(R.id.tvCacheSize).text)
    }

    @Test
    fun feedbackNeedsATitleAndReachesTheServer() {
        registered()
        // The title is checked before anything is sent: with only the content typed, submit shows
        // the title toast. Once title and phone are set, the page finishes and the server holds
        // exactly one feedback entry under the account's name.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.etContent.setText("打不开文件")
        tap(activity.binding.btnSubmit)
        assertTrue(toasted(text(R.string.pls_type_feedback_title)))
        activity.binding.etTitle.setText("问题")
        activity.binding.etContactPhone.setText("13900000000")
        tap(activity.binding.btnSubmit)
        waitUntil { activity.isFinishing }
        val sent = server.feedback().single()
        assertEquals(listOf(phone, "问题", "打不开文件", "13900000000"), listOf(sent.userName, sent.title, sent.content, sent.phone))
    }

    @Test
    fun logOutThenDeleteAnotherAccount() {
        registered()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Logging out ends the session and closes settings at once, with no confirmation.
        tap(settings.binding.btnLoginOut)
        assertFalse(UserSession.isTokenValid())
        assertTrue(settings.isFinishing)

        // After logging in again, a new settings page shows delete. Confirming removes the account
        // on the server and ends the session, and the page hides both account buttons.
        runBlocking { assertTrue(repository.login(phone, "secret").success()) }
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.binding.btnDeleteAccount.visibility)
        tap(again.binding.btnDeleteAccount)
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { server.user(phone) == null && !UserSession.isTokenValid() }
        assertNull(server.user(phone))
        assertEquals(View.GONE, again.binding.btnDeleteAccount.visibility)
        assertEquals(View.GONE, again.binding.btnLoginOut.visibility)
    }

    @Test
    fun loginNavigatorRunsTheActionAfterASuccessfulLogin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ran = 0
        // With no login, runWithLogin starts LoginActivity for a result and keeps the action; a
        // cancelled result drops it without running it.
        LoginNavigator.runWithLogin(activity) { ran++ }
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, ran)

        LoginNavigator.runWithLogin(activity) { ran++ }
        val again = shadowOf(activity).nextStartedActivityForResult
        // registered() logs in before the OK result arrives, so the kept action runs once; with a
        // login already in place, the next call runs the action directly and starts nothing.
        registered()
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, null)
        assertEquals(1, ran)
        LoginNavigator.runWithLogin(activity) { ran++ } // logged in: runs at once
        assertEquals(2, ran)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun privacyLinkOpensThePrivacyPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = (activity.fragments[0] as LoginFragment).binding.privacyText
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // spans[1] is the second clickable span in the agreement text, the one that opens the web
        // page titled 隐私政策.
        spans[1].onClick(text)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(XbqWebviewActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra("title"))
    }

    @Test
    fun aboutShowsTheAppAndItsIconOpensDevInfo() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // About shows the app name and version name 1.0, and tapping the icon starts
        // DevInfoActivity.
        assertEquals(text(R.string.app_name), about.binding.tvAppName.text)
        assertEquals("1.0", about.binding.tvAppVersion.text.toString())
        assertEquals("客服邮箱:12345678@qq.com", about.binding.tvKefuqq.text.toString()) // the manifest's placeholder QQ
        tap(about.binding.iconApp)
        val dev = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DevInfoActivity::class.java.name, dev.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        // Gives the package info one signature before DevInfoActivity is built from the intent the
        // icon started, then checks that its text lists the package and version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102"))) } // an installed app is signed
        val info = Robolectric.buildActivity(DevInfoActivity::class.java, dev).setup().get()
        assertTrue(info.binding.tvInfo.text.contains("包名：com.nfdata.excel"))
        assertTrue(info.binding.tvInfo.text.contains("版本名：1.0"))
    }

    @Test
    fun otherSettingsOpenTheSystemPages() {
        val activity = Robolectric.buildActivity(OtherSettingActivity::class.java).setup().get()
        // The prompt's APP_NAME placeholder must be filled in. The battery button starts the
        // ignore-optimizations request for a result with request code 1025, and the background
        // button opens the app's details settings.
        assertFalse(activity.binding.tvOtherSettingPrompt.text.contains("APP_NAME"))
        tap(activity.binding.btnSetBatteryWhiteList)
        val battery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        assertEquals(1025, battery.requestCode)
        tap(activity.binding.btnSetBackgroundPermission)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun helpOpensTheFaqPage() {
        val activity = Robolectric.buildActivity(HelpAndKefuActivity::class.java).setup().get()
        // The contact button opens the in-app web page, passing the FAQ address as its url extra.
        tap(activity.binding.btnContactKefu)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(XbqWebviewActivity::class.java.name, page.component!!.className)
        assertEquals("https://static.app.example/help/faq.html", page.getStringExtra("url"))
    }
}
