package com.solneto.exceleditor.ui.filechooser

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nfdata.excel.R
import com.solneto.exceleditor.freshInstall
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileChooserActivityTest {
    @Before
    fun setUp() = freshInstall()

    @Test
    fun submitReturnsTheFileTappedInTheStorageTab() {
        val xlsx = File(Environment.getExternalStorageDirectory(), "report.xlsx").apply { writeText("x") }
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var chosen: String? = "none"
        FileChooserActivity.launcherFor(home, FileTypeEnum.XLSX) { chosen = it }
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals("XLSX", request.intent.getStringExtra(FileChooserActivity.EXTRA_FILE_TYPE))

        val chooser = Robolectric.buildActivity(FileChooserActivity::class.java, request.intent).setup().visible().get()
        assertTrue(chooser.binding.btnSubmit.isEnabled)
        chooser.binding.btnSubmit.performClick()
        // ToastUtils shows its text in the message view of a custom toast.
        assertTrue(ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(R.string.pls_choose_file), android.R.id.message))
        assertFalse(chooser.isFinishing)

        chooser.binding.tabs.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val storage = chooser.supportFragmentManager.fragments.filterIsInstance<StorageFileFragment>().single()
        val adapter = storage.requireView().findViewById<RecyclerView>(R.id.file_list).adapter as FileAdapter
        val index = adapter.data.indexOf(xlsx)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, storage.requireView(), index)
        // A second tap on Submit counts only after the click interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chooser.binding.btnSubmit.performClick()

        val shadowChooser = shadowOf(chooser)
        assertEquals(Activity.RESULT_OK, shadowChooser.resultCode)
        shadowOf(home).receiveResult(request.intent, shadowChooser.resultCode, shadowChooser.resultIntent)
        assertEquals(xlsx.absolutePath, chosen)
    }
}
