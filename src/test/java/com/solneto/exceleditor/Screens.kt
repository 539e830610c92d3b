/*
 * Test helpers that drive the app's activity chain under Robolectric. launch starts the launcher
 * activity, and follow keeps starting each activity the app asks for until none comes.
 * visibleTexts and screenshot then read the final screen, together with any dialog showing over
 * it. Waiting works by idling the main looper between short sleeps.
 */
package com.solneto.exceleditor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Drives the app under Robolectric as a user's device would: starts the manifest's launcher
 * activity, then each activity the app starts, and reads what is on screen.
 */
object Screens {
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // !! fails the call when the manifest declares no launcher activity.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        // Only explicit intents work, since the component's class name is loaded directly; !!
        // throws otherwise.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main thread until the app starts an activity (it may wait for the server). */
    fun awaitStarted(timeoutMillis: Long = 10_000): Intent {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // idle() runs every task queued on the paused main looper, which lets posted work and
            // callbacks start activities.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each started activity is seen
            // only once.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started in $timeoutMillis ms")
    }

    /** Follows the activities the app starts until it has started none for quietMillis. */
    fun follow(first: Activity, quietMillis: Long = 3000): Activity {
        var current = first
        while (true) {
            current = try {
                start(awaitStarted(quietMillis))
            } catch (e: AssertionError) {
                return current
            }
        }
    }

    /**
     * Only the most recent dialog is checked; an earlier one still showing beneath it is not seen.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts shown by the activity and by a dialog over it. */
    fun visibleTexts(activity: Activity): List<String> =
        listOfNotNull(activity.window.decorView, dialog()?.window?.decorView).flatMap { views(it) }
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** The view and every view under it, each parent before its children. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Draws the activity, and a dialog over it in the middle, into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val pixels = pixels(root)
        dialog()?.window?.decorView?.let { top ->
            // Dims the activity and lays the dialog over it (drawn apart: one canvas per view here).
            for (i in pixels.indices) pixels[i] = blend(pixels[i], 0x66000000)
            val dialogPixels = pixels(top)
            // The dialog is centred: a 900-wide dialog on a 1080-wide screen starts at x = 90.
            val left = (root.width - top.width) / 2
            val upper = (root.height - top.height) / 2
            for (y in 0 until top.height) for (x in 0 until top.width) {
                val i = (upper + y) * root.width + left + x
                pixels[i] = blend(pixels[i], dialogPixels[y * top.width + x])
            }
        }
        file.parentFile?.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(pixels, root.width, root.height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun pixels(view: View): IntArray {
        // The view must already have a size, because createBitmap throws for a width or height of
        // zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
    }

    /** over drawn on an opaque under */
    private fun blend(under: Int, over: Int): Int {
        // ushr keeps the alpha within 0..255 even when the top bit makes over negative.
        val a = over ushr 24
        fun channel(shift: Int) = ((under shr shift and 0xff) * (255 - a) + (over shr shift and 0xff) * a) / 255 shl shift
        // The result is always opaque. Dimming white with 0x66000000 gives a = 102, so each
        // channel is (255 * 153 + 0) / 255 = 153, giving 0xFF999999.
        return (0xff shl 24) or channel(16) or channel(8) or channel(0)
    }
}
