/*
 * Drives the spreadsheet editor activity through its WebView bridge. The page's reply is simulated
 * by calling returnHtmlAndDocx on the editor's callback with JSON data and the workbook as a
 * base64 data URL. The first test follows one document from an opened xlsx through a titled save,
 * the My documents list, a reopen and save in place, and deletion. A My documents activity stays
 * alive throughout, so it must pick up each change. The second test covers the Chrome client's
 * alert and file chooser, and the third covers the exit dialog with and without the VIP gate.
 */
package com.solneto.exceleditor.ui.excel

import com.kongzue.dialogx.DialogX
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.webkit.JsResult
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.nfdata.excel.R
import com.solneto.exceleditor.component
import com.solneto.exceleditor.db.entity.ExcelBean
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.waitUntil
import com.solneto.exceleditor.ui.MyDocumentActivity
import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.Screens
import com.solneto.exceleditor.ui.BuyVipActivity
import com.solneto.xbqsdk.core.ext.consumeFreeTrial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExcelEditorTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the DAO always comes from the component in place
     * when it is read.
     */
    private val dao get() = component().excelDatabase.excelDao()

    @Before
    fun setUp() {
        freshInstall()
        DialogX.init(app) // as the app does once the privacy terms are agreed
    }

    /** Back, then the exit dialog's button: the last view showing the text, as the dialog's come after the screen's. */
    private fun exitDialogButton(editor: ExcelActivity, text: String): View {
        editor.onBackPressed()
        // One second of looper time lets the exit dialog show before its views are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return Screens.views(editor.window.decorView).last { it is TextView && it.text.toString() == text }
    }

    /** What the page sends back: its data and the workbook as a data URL. */
    private fun answer(editor: ExcelActivity, json: String, xlsx: ByteArray) =
        editor.getRichEditorCallback().returnHtmlAndDocx(
            json,
            "data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64," +
                Base64.encodeToString(xlsx, Base64.NO_WRAP)
        )

    @Test
    fun opensAnXlsxSavesItUnderATitleListsReopensAndDeletesIt() {
        backend.vipUser("13800000300") // save and share are behind the VIP gate
        // My documents is open while the document is saved: the new document joins its list.
        val documents = Robolectric.buildActivity(MyDocumentActivity::class.java).setup().get()
        val source = File(app.cacheDir, "budget.xlsx").apply { writeBytes(byteArrayOf(80, 75, 3, 4, 1)) }
        val editor = Robolectric.buildActivity(
            ExcelActivity::class.java,
            Intent(app, ExcelActivity::class.java).putExtra("EXTRA_EXCEL_URL", source.path)
        ).setup().get()
        val bridge = editor.getRichEditorCallback()
        // The editor must pass the source bytes to the page unchanged: fileBase64 decodes back to
        // exactly what was written.
        assertArrayEquals(source.readBytes(), Base64.decode(bridge.fileBase64, Base64.DEFAULT))
        // the editor page is the bundled one: the WebView serves file:///android_asset/NAME from the assets
        app.assets.open(shadowOf(editor.binding.webview).lastLoadedUrl.removePrefix("file:///android_asset/")).close()

        // Back, Save, then the title is cancelled: a later save from the title bar keeps the editor open.
        exitDialogButton(editor, "保存").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling the title leaves the editor open, so this second save from the title bar asks
        // for a title again.
        editor.binding.menuSave.performClick()
        val titleDialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = Screens.views(titleDialog.window!!.decorView).filterIsInstance<EditText>().first()
        // The suggested title is the source's file name without its extension: budget.xlsx gives
        // budget.
        assertEquals("budget", title.text.toString())
        title.setText(" ")
        // A title of only a space must leave OK disabled.
        assertFalse(titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        title.setText("Budget 2026")
        titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The save first asks the page for its content, so the reply is sent only once the bridge
        // holds a listener for it.
        waitUntil { bridge.onGetHtmlAndDocxListener != null }
        val xlsx = byteArrayOf(80, 75, 5, 6, 7)
        answer(editor, """{"sheet":"Sheet1","rows":[["a"]]}""", xlsx)
        // A save from the title bar keeps the editor open, unlike Save in the exit dialog, which
        // finishes it in the third test.
        assertFalse(editor.isFinishing)

        // single() proves that the save wrote exactly one row.
        val saved = runBlocking { dao.getPage(20, 0) }.single()
        assertEquals("Budget 2026", saved.title)
        // Each document has two files: the page's JSON goes to path and the decoded workbook goes
        // to xlsxPath.
        assertEquals("""{"sheet":"Sheet1","rows":[["a"]]}""", File(saved.path).readText())
        assertArrayEquals(xlsx, File(saved.xlsxPath).readBytes())

        // My documents lists it under its row's id; a tap opens it, and the editor writes both files again in place.
        assertEquals(saved.id, documents.adapter.data.single().id)
        // The tap starts the editor for the saved row, and that started intent is built into a
        // real activity.
        documents.adapter.getOnItemClickListener()!!.onItemClick(documents.adapter, documents.binding.root, 0)
        val reopened = Robolectric.buildActivity(
            ExcelActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        // Reopening loads the saved JSON as the bridge's data instead of a source workbook.
        assertEquals(File(saved.path).readText(), reopened.getRichEditorCallback().data)
        reopened.binding.menuSave.performClick()
        // No title is asked this time: both existing files are overwritten and the row count stays
        // at one.
        answer(reopened, """{"sheet":"Sheet1","rows":[["b"]]}""", byteArrayOf(80, 75, 9))
        assertEquals("""{"sheet":"Sheet1","rows":[["b"]]}""", File(saved.path).readText())
        assertArrayEquals(byteArrayOf(80, 75, 9), File(saved.xlsxPath).readBytes())
        assertEquals(1, runBlocking { dao.getPage(20, 0) }.size)

        // Long press, Delete, confirm: the row and both files go.
        documents.adapter.getOnItemLongClickListener()!!.onItemLongClick(documents.adapter, documents.binding.root, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as FrameworkAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion finishes asynchronously, and the list empties once it does.
        waitUntil { documents.adapter.data.isEmpty() }
        assertTrue(runBlocking { dao.getPage(20, 0) }.isEmpty())
        assertFalse(File(saved.path).exists())
        assertFalse(File(saved.xlsxPath).exists())
    }

    @Test
    fun pageAlertIsAnsweredAndThePickedImageGoesBackToThePage() {
        // No extras are needed, because an empty editor is enough to reach its WebChromeClient.
        val editor = Robolectric.buildActivity(ExcelActivity::class.java).setup().get()
        val chrome = shadowOf(editor.binding.webview).webChromeClient

        // Until its result is confirmed, the page is blocked.
        var answered = false
        // The receiver runs when the result is completed, and answered records that it ran.
        val result = JsResult(JsResult.ResultReceiver { answered = true })
        // Returning true tells the WebView that the app shows the alert itself and will complete
        // the result.
        assertTrue(chrome.onJsAlert(editor.binding.webview, null, "bad cell", result))
        // Dismissing the dialog, without pressing any button, must still release the page.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)

        var picked: Array<Uri>? = null
        chrome.onShowFileChooser(editor.binding.webview, { picked = it }, null)
        // The picker is the PictureSelector library's activity, not the system one.
        assertEquals(
            "com.luck.picture.lib.PictureSelectorActivity",
            shadowOf(app).nextStartedActivity.component!!.className
        )
        // The selection comes back through the static listener, and its local path reaches the
        // page as a file Uri.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = "/sdcard/DCIM/a.png" }))
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/a.png")), picked!!.single())

        // a cancelled pick answers the page with nothing, so its file input can ask again
        chrome.onShowFileChooser(editor.binding.webview, { picked = it }, null)
        PictureSelectionConfig.listener.onCancel()
        assertNull(picked)
        // The editor also lets go of the callback, since a WebView file chooser callback may be
        // answered only once.
        assertNull(editor.filePathCallback)
    }

    @Test
    fun exitAsksToSaveSavesThenLeavesOrJustLeaves() {
        // a user without VIP; the server's configs give two free trials
        assertTrue(runBlocking { component().userRepository.register("13800000301", "secret") }.success())
        val document = ExcelBean().apply {
            title = "Plan"
            path = File(app.filesDir, "plan.json").apply { writeText("{}") }.path
            // This file is not created here, so its bytes below can only come from the save in the
            // exit dialog.
            xlsxPath = File(app.filesDir, "plan.xlsx").path
        }
        // the document reaches the editor as an intent does on a device: written to a parcel and read back
        fun open() = Robolectric.buildActivity(
            ExcelActivity::class.java,
            Parcel.obtain().run {
                Intent(app, ExcelActivity::class.java).putExtra("EXTRA_EXCEL", document).writeToParcel(this, 0)
                // Rewinding to the start makes createFromParcel read back what writeToParcel
                // wrote, so ExcelBean must survive parcelling.
                setDataPosition(0)
                Intent.CREATOR.createFromParcel(this)
            }
        ).setup().get()

        val saving = open()
        exitDialogButton(saving, "保存").performClick()
        // Save only asks the page for its content, and the editor finishes once answer delivers
        // it.
        assertFalse(saving.isFinishing)
        answer(saving, "{\"rows\":[]}", byteArrayOf(80, 75))
        assertTrue(saving.isFinishing)
        assertArrayEquals(byteArrayOf(80, 75), File(document.xlsxPath).readBytes())

        // With the free trials used up, Save goes through the same gate: the buy page opens, nothing is written.
        consumeFreeTrial("saveExcel") {}
        val gated = open()
        exitDialogButton(gated, "保存").performClick()
        assertEquals(BuyVipActivity::class.java.name, shadowOf(gated).nextStartedActivityForResult.intent.component!!.className)
        // No listener on the bridge shows that the page was never asked for its content.
        assertNull(gated.getRichEditorCallback().onGetHtmlAndDocxListener)
        assertFalse(gated.isFinishing)

        val leaving = open()
        exitDialogButton(leaving, "直接退出").performClick()
        assertTrue(leaving.isFinishing)
    }
}
