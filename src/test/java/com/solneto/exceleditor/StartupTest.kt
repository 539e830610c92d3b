/*
 * Drives the app's start-up in Robolectric against the test backend: the consent dialog at launch,
 * the intro pager on a first run, Main's four tabs and its exit prompt, and what a later start
 * does with a login that the server has since replaced or cannot check. Each test begins from
 * freshInstall, and the Backend rule serves configs and accounts. Screens launches the entry
 * screen, hands back the dialog, and starts whichever intent the app started next. The main looper
 * is idled after each click so that posted work and dialog callbacks run before the next
 * assertion.
 */
package com.solneto.exceleditor

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nfdata.excel.R
import com.solneto.exceleditor.ui.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * A JUnit rule, so the server is running and the base URL property points at it before setUp
     * and each test body run.
     */
    @get:Rule val backend = Backend()

    @Before
    fun setUp() = freshInstall()

    /**
     * Clicks one of the dialog's buttons (BUTTON_POSITIVE or BUTTON_NEGATIVE) and then drains the
     * main looper, so the activity that the click starts or finishes is visible to the next
     * assertion.
     */
    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunAsksConsentShowsTheIntroThenMainAndALaterRunGoesStraightToMain() {
        // A fresh install shows consent first; the looper must be idled before the dialog exists
        // to be clicked.
        Screens.launch()
        shadowOf(Looper.getMainLooper()).idle()
        (Screens.dialog() as AlertDialog).click(DialogInterface.BUTTON_POSITIVE)

        // Accepting consent leads to the intro rather than Main, because freshInstall left no
        // record that the intro was shown.
        val intro = Screens.start(Screens.awaitStarted())
        assertEquals(AppIntroActivity::class.java, intro.javaClass)
        // The server's ad_config reached the ad settings; the stand-in had no splash ad, so start-up went on.
        assertEquals("5000001", AdConfig.appId)
        assertEquals("946000001", AdConfig.bannerCodeId)
        assertTrue(AdConfig.showSplash)
        val pager = Screens.views(intro.window.decorView).filterIsInstance<ViewPager2>().first()
        // Three taps on the next button move the pager from page 0 to page 3, the last of its four
        // pages, where the finish button is the one on screen.
        repeat(3) { clickText(intro, "下一步") }
        assertEquals(3, pager.currentItem)
        assertEquals(4, pager.adapter!!.itemCount)
        clickText(intro, "完成")

        val main = Screens.start(Screens.awaitStarted())
        assertEquals(MainActivity::class.java, main.javaClass)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        // The menu's item ids in order; the loop below checks that selecting the tab at index i
        // moves the view pager to page i.
        val tabs = (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }
        assertEquals(listOf(R.id.action_home, R.id.action_videocourse, R.id.action_template, R.id.action_mine), tabs)
        val mainPager = main.findViewById<ViewPager2>(R.id.viewPager)
        tabs.forEachIndexed { page, tab ->
            nav.selectedItemId = tab
            assertEquals(page, mainPager.currentItem)
        }

        // A second launch in the same test: consent and the intro are both remembered, so the next
        // started intent names MainActivity directly.
        Screens.launch()
        assertEquals(MainActivity::class.java.name, Screens.awaitStarted().component!!.className)
    }

    @Test
    fun rejectingConsentClosesTheAppWithoutLoadingAnything() {
        val welcome = Screens.launch()
        shadowOf(Looper.getMainLooper()).idle()
        (Screens.dialog() as AlertDialog).click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(UserSession.getConfigs().isEmpty())
    }

    @Test
    fun mainAsksBeforeExiting() {
        val main = Screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Back on Main opens a confirmation instead of finishing; its negative button keeps Main
        // open, and a second back followed by the positive button finishes it.
        main.onBackPressed()
        val exit = Screens.dialog() as AlertDialog
        assertTrue(Screens.visibleTexts(main).contains("确定要退出应用"))
        exit.click(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        (Screens.dialog() as AlertDialog).click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    /** This device holds the account's first login; the same account then logs in again elsewhere. */
    private fun loginReplacedOnAnotherDevice() = runBlocking {
        // Saving `first` after the second login puts this device's older login data back in place,
        // while the backend last saw the second login for the same account.
        val repository = component().userRepository
        assertTrue(repository.register("13800000500", "secret").success())
        val first = UserSession.getLoginInfo()!!
        assertTrue(repository.login("13800000500", "secret").success())
        UserSession.saveLoginData(first)
        UserSession.loggedIn.set(false) // as in a new process
    }

    /** Starts the app as a later run would (consent given at this start, intro seen) and returns Main. */
    private fun startToMain(): Activity {
        // Marks the intro as already shown, so accepting consent leads straight to Main.
        SPUtils.getInstance("").put("app_intro_showed", true)
        Screens.launch()
        shadowOf(Looper.getMainLooper()).idle()
        (Screens.dialog() as AlertDialog).click(DialogInterface.BUTTON_POSITIVE)
        return Screens.start(Screens.awaitStarted()).also { assertEquals(MainActivity::class.java, it.javaClass) }
    }

    @Test
    fun aLoginReplacedOnAnotherDeviceEndsAtTheNextStartAndMainSaysSo() {
        // The start checks the stored login with the backend, finds it replaced and shows the tip;
        // confirming the dialog clears the login, so Mine reads as not logged in.
        loginReplacedOnAnotherDevice()
        val main = startToMain()
        assertTrue(Screens.visibleTexts(main).contains(main.getString(R.string.tips_login_in_other_device)))
        (Screens.dialog() as AlertDialog).click(DialogInterface.BUTTON_POSITIVE)
        assertNull(UserSession.getLoginInfo())
        val mine = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals(main.getString(R.string.not_login), mine.binding.userNameText.text)
    }

    @Test
    fun aStartWithoutTheServerKeepsTheStoredLogin() {
        loginReplacedOnAnotherDevice()
        // With the backend stopped before the start, the check cannot run: no tip is shown and the
        // stored token still counts as unexpired.
        backend.server.stop()
        val main = startToMain()
        assertFalse(Screens.visibleTexts(main).contains(main.getString(R.string.tips_login_in_other_device)))
        assertTrue(UserSession.isStoredTokenUnexpired())
    }

    /**
     * Collects the views whose text matches and clicks the single visible Button; single throws if
     * none or several are shown, so hidden pager pages must not offer the same label.
     */
    private fun clickText(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.filterIsInstance<Button>().single { it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
