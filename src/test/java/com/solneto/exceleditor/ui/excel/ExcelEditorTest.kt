package com.solneto.exceleditor.ui.excel

import com.kongzue.dialogx.DialogX
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.nfdata.excel.R
import com.solneto.exceleditor.db.entity.ExcelBean
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.waitUntil
import com.solneto.exceleditor.ui.MyDocumentActivity
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.MainApplication
import unnamed.UserSession
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExcelEditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = (app as MainApplication).get().excelDatabase.excelDao()

    @Before
    fun setUp() {
        freshInstall()
        DialogX.init(app) // as the app does once the privacy terms are agreed
    }

    /** The last view showing the text: a dialog's view comes after the screen's own. */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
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
        val source = File(app.cacheDir, "budget.xlsx").apply { writeBytes(byteArrayOf(80, 75, 3, 4, 1)) }
        val editor = Robolectric.buildActivity(
            ExcelActivity::class.java,
            Intent(app, ExcelActivity::class.java).putExtra("EXTRA_EXCEL_URL", source.path)
        ).setup().get()
        val bridge = editor.getRichEditorCallback()
        assertArrayEquals(source.readBytes(), Base64.decode(bridge.fileBase64, Base64.DEFAULT))

        // Save is behind the VIP gate: this test's user has bought the editor.
        UserSession.saveLoginData(LoginVO(token = "h.e30.s", userFeatures = listOf(UserFeatureVO("EXCEL_EDITOR", true))))
        UserSession.setLoggedIn()
        editor.binding.menuSave.performClick()
        val titleDialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = editTextIn(titleDialog.window!!.decorView)!!
        assertEquals("budget", title.text.toString())
        title.setText(" ")
        assertFalse(titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        title.setText("Budget 2026")
        titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { bridge.onGetHtmlAndDocxListener != null }
        val xlsx = byteArrayOf(80, 75, 5, 6, 7)
        answer(editor, """{"sheet":"Sheet1","rows":[["a"]]}""", xlsx)

        val saved = runBlocking { dao.getPage(20, 0) }.single()
        assertEquals("Budget 2026", saved.title)
        assertEquals("""{"sheet":"Sheet1","rows":[["a"]]}""", File(saved.path).readText())
        assertArrayEquals(xlsx, File(saved.xlsxPath).readBytes())

        // My documents lists it; a tap opens it, and the editor writes both files again in place.
        val documents = Robolectric.buildActivity(MyDocumentActivity::class.java).setup().get()
        waitUntil { documents.adapter.data.size == 1 }
        documents.adapter.getOnItemClickListener()!!.onItemClick(documents.adapter, documents.binding.root, 0)
        val reopened = Robolectric.buildActivity(
            ExcelActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        assertEquals(File(saved.path).readText(), reopened.getRichEditorCallback().data)
        reopened.binding.menuSave.performClick()
        answer(reopened, """{"sheet":"Sheet1","rows":[["b"]]}""", byteArrayOf(80, 75, 9))
        assertEquals("""{"sheet":"Sheet1","rows":[["b"]]}""", File(saved.path).readText())
        assertArrayEquals(byteArrayOf(80, 75, 9), File(saved.xlsxPath).readBytes())
        assertEquals(1, runBlocking { dao.getPage(20, 0) }.size)

        // Long press, Delete, confirm: the row and both files go.
        documents.adapter.getOnItemLongClickListener()!!.onItemLongClick(documents.adapter, documents.binding.root, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as FrameworkAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { documents.adapter.data.isEmpty() }
        assertTrue(runBlocking { dao.getPage(20, 0) }.isEmpty())
        assertFalse(File(saved.path).exists())
        assertFalse(File(saved.xlsxPath).exists())
    }

    @Test
    fun pageAlertIsAnsweredAndThePickedImageGoesBackToThePage() {
        val editor = Robolectric.buildActivity(ExcelActivity::class.java).setup().get()
        val chrome = shadowOf(editor.binding.webview).webChromeClient

        // Until its result is confirmed, the page is blocked.
        var answered = false
        val result = JsResult(JsResult.ResultReceiver { answered = true })
        assertTrue(chrome.onJsAlert(editor.binding.webview, null, "bad cell", result))
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)

        var picked: Array<Uri>? = null
        chrome.onShowFileChooser(editor.binding.webview, { picked = it }, null)
        assertEquals(
            "com.luck.picture.lib.PictureSelectorActivity",
            shadowOf(app).nextStartedActivity.component!!.className
        )
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = "/sdcard/DCIM/a.png" }))
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/a.png")), picked!!.single())
    }

    @Test
    fun exitAsksToSaveSavesThenLeavesOrJustLeaves() {
        val document = ExcelBean().apply {
            title = "Plan"
            path = File(app.filesDir, "plan.json").apply { writeText("{}") }.path
            xlsxPath = File(app.filesDir, "plan.xlsx").path
        }
        fun open() = Robolectric.buildActivity(
            ExcelActivity::class.java, Intent(app, ExcelActivity::class.java).putExtra("EXTRA_EXCEL", document)
        ).setup().get()
        fun exitDialogButton(editor: ExcelActivity, text: String): View {
            editor.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return viewWithText(editor.window.decorView, text)!!
        }

        val saving = open()
        exitDialogButton(saving, "保存").performClick()
        assertFalse(saving.isFinishing)
        answer(saving, "{\"rows\":[]}", byteArrayOf(80, 75))
        assertTrue(saving.isFinishing)
        assertArrayEquals(byteArrayOf(80, 75), File(document.xlsxPath).readBytes())

        val leaving = open()
        exitDialogButton(leaving, "直接退出").performClick()
        assertTrue(leaving.isFinishing)
    }
}
