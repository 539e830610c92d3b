/*
 * Checks the file chooser end to end. It starts through launcherFor, so the request intent carries
 * the file type, and then submits a file from three of its tabs in turn. Each tab lists files in
 * the background, so each tap waits until the adapter holds the file. The last submitted result is
 * then fed back to the launching activity, and its callback must get that file's absolute path.
 */
package com.solneto.exceleditor.ui.filechooser

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nfdata.excel.R
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.toasted
import com.solneto.exceleditor.waitUntil
import com.solneto.exceleditor.ui.filechooser.media.FileTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileChooserActivityTest {
    @Before
    fun setUp() = freshInstall()

    @Test
    fun submitReturnsTheFileTappedInEachTab() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // as on a device
        val storage = Environment.getExternalStorageDirectory()
        val xlsx = File(storage, "report.xlsx").apply { writeText("x") }
        val fromWeChat = File(storage, "tencent/MicroMsg/from_wechat.xlsx").apply { parentFile!!.mkdirs(); writeText("w") }
        // enough files that find's output outgrows the pipe's buffer (64 KiB) before find ends
        repeat(600) { File(fromWeChat.parentFile, "${"表".repeat(40)}$it.xlsx").createNewFile() }
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The value starts as "none" so the final check proves that the callback really ran.
        var chosen: String? = "none"
        FileChooserActivity.launcherFor(home, FileTypeEnum.XLSX) { chosen = it }
        val request = shadowOf(home).nextStartedActivityForResult
        // The file type travels as the enum's name.
        assertEquals("XLSX", request.intent.getStringExtra(FileChooserActivity.EXTRA_FILE_TYPE))

        val chooser = Robolectric.buildActivity(FileChooserActivity::class.java, request.intent).setup().visible().get()
        // Submit stays enabled with nothing chosen, so the chooser itself must reject the click
        // with a toast and stay open.
        assertTrue(chooser.binding.btnSubmit.isEnabled)
        chooser.binding.btnSubmit.performClick()
        assertTrue(toasted(RuntimeEnvironment.getApplication().getString(R.string.pls_choose_file)))
        assertFalse(chooser.isFinishing)

        /** Opens the tab, taps the file in its list (once the list holds it) and submits: the chooser's result. */
        fun tapAndSubmit(tab: Int, listId: Int, file: File, listing: (FileAdapter) -> Unit = {}): File {
            chooser.binding.tabs.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val page = chooser.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView() // ViewPager2 tags its pages
            val adapter = page.findViewById<RecyclerView>(listId).adapter as FileAdapter
            listing(adapter)
            // Tapping before the file is listed would use an index that is not yet valid.
            waitUntil { file in adapter.data }
            adapter.getOnItemClickListener()!!.onItemClick(adapter, page, adapter.data.indexOf(file))
            // A second tap on Submit counts only after the click interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            chooser.binding.btnSubmit.performClick()
            return shadowOf(chooser).resultIntent.getSerializableExtra(FileChooserActivity.EXTRA_RESULT_FILE) as File
        }
        // the media scan finds nothing here: the file is listed as a scan would list it
        assertEquals(xlsx, tapAndSubmit(0, R.id.rvImagelist, xlsx) { waitUntil { it.hasEmptyView() }; it.setList(listOf(xlsx)) })
        // The WeChat tab has to list this file among the 600 extra names in its folder.
        assertEquals(fromWeChat.path, tapAndSubmit(1, R.id.file_list, File(fromWeChat.path)).path)
        assertEquals(xlsx, tapAndSubmit(3, R.id.file_list, xlsx))

        val shadowChooser = shadowOf(chooser)
        assertEquals(Activity.RESULT_OK, shadowChooser.resultCode)
        // Feeding the result back to home runs the launcherFor callback, which gets the last
        // submission, the tab 3 file, as an absolute path.
        shadowOf(home).receiveResult(request.intent, shadowChooser.resultCode, shadowChooser.resultIntent)
        assertEquals(xlsx.absolutePath, chosen)
    }
}
