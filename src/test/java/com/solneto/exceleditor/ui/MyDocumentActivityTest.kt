/*
 * Checks that My documents pages its rows and shares a document's workbook. Twenty-one rows go in
 * through the DAO before the activity starts, so the first load must show a page of 20 and a
 * load-more must add the last one. The VIP user is set up only after the paging checks, just
 * before the long press and Share. The chooser that Share starts must stream the very file the
 * rows point at.
 */
package com.solneto.exceleditor.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.nfdata.excel.R
import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.component
import com.solneto.exceleditor.db.entity.ExcelBean
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyDocumentActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshInstall()

    @Test
    fun loadsMoreAfterTwentyAndSharesTheXlsx() {
        val xlsx = File(app.getExternalFilesDir(null), "excel/a.xlsx").apply { parentFile!!.mkdirs(); writeText("x") }
        val dao = component().excelDatabase.excelDao()
        // One row past a page of 20, so the second page holds exactly one; every row points at the
        // same xlsx.
        runBlocking { repeat(21) { dao.insert(ExcelBean().apply { title = "doc$it"; xlsxPath = xlsx.path }) } }
        val documents = Robolectric.buildActivity(MyDocumentActivity::class.java).setup().visible().get()
        waitUntil { documents.adapter.data.size == 20 }

        documents.binding.smartRefresh.autoLoadMore()
        // Advancing the main looper lets the load-more run before the wait for 21 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { documents.adapter.data.size == 21 }

        backend.vipUser("13800000400") // sharing is behind the VIP gate
        documents.adapter.getOnItemLongClickListener()!!.onItemLongClick(documents.adapter, documents.binding.root, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and its stream URI must read back the "x" written
        // above.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("x", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
