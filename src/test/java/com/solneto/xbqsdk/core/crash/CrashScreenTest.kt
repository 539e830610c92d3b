/*
 * Simulates a crash in a new process. The application's onCreate installs the default uncaught
 * exception handler, and on an exception that handler is expected to kill the process and start
 * DefaultCrashUI with the stack trace. The crash screen is then driven from that same intent in
 * three ways. More info copies the details to the clipboard, Restart relaunches the launcher
 * activity in a fresh task, and Close just finishes.
 */
package com.solneto.xbqsdk.core.crash

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.nfdata.excel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    @Test
    fun anUncaughtExceptionOpensTheCrashScreenWhoseButtonsRestartOrClose() {
        val app = RuntimeEnvironment.getApplication()
        // As in a new process, where the application installs the handler.
        Thread.setDefaultUncaughtExceptionHandler(null)
        app.onCreate()
        // Calling the handler directly stands in for a thread dying of the exception.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val crash = shadowOf(app).nextStartedActivity
        assertEquals(DefaultCrashUI::class.java.name, crash.component!!.className)
        assertTrue(crash.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")!!.contains("boom"))

        val screen = Robolectric.buildActivity(DefaultCrashUI::class.java, crash).setup().get()
        // More info shows the details in a dialog, and its positive button copies them to the
        // clipboard.
        screen.findViewById<Button>(R.id.nc_crash_more_info_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        val details = clipboard.primaryClip!!.getItemAt(0).text
        // The copied details must hold both the exception message and the app version line.
        assertTrue(details.contains("boom") && details.contains("应用版本: 1.0"))

        val restart = screen.findViewById<Button>(R.id.nc_crash_restart_button)
        assertEquals(screen.getString(R.string.nc_crash_restart_app), restart.text)
        restart.performClick()
        val restarted = shadowOf(app).nextStartedActivity
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        assertEquals(launcher, restarted.component)
        // These two flags make the restart replace the whole task with the launcher activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restarted.flags)
        assertTrue(screen.isFinishing)

        // A second screen is built from the same intent because the first one has already
        // finished.
        val again = Robolectric.buildActivity(DefaultCrashUI::class.java, crash).setup().get()
        again.findViewById<Button>(R.id.nc_crash_close_button).performClick()
        assertTrue(again.isFinishing)
    }
}
