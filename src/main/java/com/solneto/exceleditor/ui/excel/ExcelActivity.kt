/*
 * Hosts a spreadsheet editor page from the app assets in a WebView and saves what the page
 * returns. onCreate hands the stored text of a saved document, or an opened file as Base64, to a
 * RichEditorCallback exposed to the page as MRichEditor, then loads the page. saveDoc first gives
 * a new document a title, file paths and a database row, then registers a SaveResultListener and
 * runs the page's getHtmlAndDocx script; the listener writes the returned text and xlsx bytes to
 * disk. The Chrome client shows page alerts as dialogs and routes image picks through
 * LocalMediaCallback via filePathCallback.
 */
package com.solneto.exceleditor.ui.excel

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityExcelBinding
import com.solneto.exceleditor.db.ExcelDatabase
import com.solneto.exceleditor.bean.event.NewDocumentEvent
import com.solneto.exceleditor.db.entity.ExcelBean
import org.greenrobot.eventbus.EventBus
import com.solneto.exceleditor.utils.setVipClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ButtonEnableWatcher
import unnamed.DialogListeners
import unnamed.DocumentTitleListener
import unnamed.ExitListener
import unnamed.PictureEngine
import unnamed.SaveConfirmListener
import unnamed.getPackageDir
import unnamed.onClick

@AndroidEntryPoint
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class ExcelActivity : Hilt_ExcelActivity<ActivityExcelBinding>() {
    /**
     * Only a path goes into the extras; EXTRA_EXCEL stays unset, so the first save of a screen
     * opened this way asks for a title.
     */
    companion object {
        fun start(path: String?) {
            val bundle = Bundle()
            bundle.putString("EXTRA_EXCEL_URL", path)
            ActivityUtils.startActivity(bundle, ExcelActivity::class.java)
        }
    }

    private lateinit var mRichEditorCallback: RichEditorCallback
    private lateinit var webViewHolder: WebViewHolder

    /**
     * Pending answer for the page's file input: set in onShowFileChooser, then answered and
     * cleared by LocalMediaCallback.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * excelBean is a document already stored in the database, and while it stays null saving
     * creates one; excelUrl is a file to open, read as bytes.
     */
    private var excelBean: ExcelBean? = null
    private var excelUrl: String? = null

    @Inject
    lateinit var db: ExcelDatabase

    private var loadingDialog: WaitDialog? = null

    /**
     * Read by SaveResultListener after the page answers: when true the activity finishes once the
     * files are written; the save menu clears it.
     */
    @Volatile
    var finishAfterSave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarView(R.id.statusbar).init()

        excelBean = intent.getParcelableExtra("EXTRA_EXCEL")
        excelUrl = intent.getStringExtra("EXTRA_EXCEL_URL")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1
            )
        }

        WebView.setWebContentsDebuggingEnabled(false)
        binding.webview.webViewClient = EditorWebViewClient()
        binding.webview.webChromeClient = EditorChromeClient()
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.allowFileAccess = true
        mRichEditorCallback = RichEditorCallback()
        // Data is handed to the callback before the page loads: a stored document's saved text, or
        // an opened file's bytes as Base64; a missing file passes nothing.
        excelBean?.let {
            val html = FileIOUtils.readFile2String(File(it.path))
            mRichEditorCallback.setData(html)
        }
        if (excelUrl != null) {
            val excelFile = File(excelUrl)
            if (excelFile.exists()) {
                mRichEditorCallback.setFileBase64(
                    Base64.encodeToString(FileIOUtils.readFile2BytesByStream(excelFile), Base64.CRLF)
                )
            }
        }
        // The interface must be added before loadUrl, because objects injected after a page has
        // loaded are seen by it only after a reload.
        binding.webview.addJavascriptInterface(mRichEditorCallback, "MRichEditor")
        binding.webview.loadUrl("file:///android_asset/excel/index2.html")
        webViewHolder = WebViewHolder(binding.webview)
        if (excelBean == null) {
            binding.tvTitle.text = getString(R.string.create_document)
        } else {
            binding.tvTitle.text = excelBean!!.title
        }
        binding.menuSave.setVipClickListener(this, "saveExcel") {
            finishAfterSave = false
            saveDoc()
        }
        binding.btnBack.onClick { showExitDialog() }

        // Shown last and dismissed in onPageFinished, so it covers the time the page takes to
        // load.
        loadingDialog = WaitDialog.show("正在加载，请稍候...")
    }

    override fun onDestroy() {
        binding.webview.destroy()
        super.onDestroy()
    }

    /**
     * Without a stored document a title is asked for and the document created first; either way
     * the files are written only when the page answers through SaveResultListener.
     */
    fun saveDoc() {
        if (excelBean == null) {
            val etTitle = EditText(this)
            if (null != excelUrl) {
                etTitle.setText(FileUtils.getFileNameNoExtension(File(excelUrl)))
            }
            val titleDialog = AlertDialog.Builder(this)
                .setView(etTitle)
                .setTitle(R.string.pls_type_document_title)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.confirm,
                    DocumentTitleListener(etTitle) { title: String ->
                        val eb = ExcelBean()
                        eb.title = title
                        // Path is the package dir, then excel, then a 17-digit timestamp followed
                        // by nanoTime modulo 1000 (0 to 999) and .json; the nanoTime part makes a
                        // clash within one millisecond less likely.
                        val file = File(
                            getPackageDir(),
                            StringBuilder("excel")
                                .append(File.separator).append(
                                    SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date()) + System.nanoTime() % 1000 + ".json"
                                ).toString()
                        )
                        if (!file.parentFile.exists()) {
                            file.parentFile.mkdirs()
                        }

                        eb.path = file.absolutePath
                        eb.xlsxPath = eb.path.replace(".json", ".xlsx")
                        this@ExcelActivity.excelBean = eb
                        lifecycleScope.launch {
                            // The id is set before the event is posted, so subscribers get a bean
                            // with its id, and the listener is set before the script runs so the
                            // answer has a receiver.
                            excelBean!!.id = db.excelDao().insert(excelBean!!).toInt()
                            EventBus.getDefault().post(NewDocumentEvent(excelBean!!))
                            mRichEditorCallback.setOnGetHtmlAndDocxListener(SaveResultListener(excelBean!!))
                            webViewHolder.webView.evaluateJavascript("javascript:getHtmlAndDocx()", null)
                        }
                    })
                .setNegativeButton(R.string.cancel, DialogListeners.CANCEL)
                .show()
            // getButton only returns a button after show(), so this runs here; with an empty
            // prefill the confirm button starts disabled.
            titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = etTitle.text.trim().isNotEmpty()
            etTitle.addTextChangedListener(ButtonEnableWatcher(titleDialog))
        } else {
            // The page answers through the listener with the html and the xlsx data
            mRichEditorCallback.setOnGetHtmlAndDocxListener(SaveResultListener(excelBean!!))
            webViewHolder.webView.evaluateJavascript("javascript:getHtmlAndDocx()", null)
        }
    }

    /**
     * Both the back button and onBackPressed open this prompt.
     */
    fun showExitDialog() {
        MessageDialog.show("提示", "是否保存当前文档？")
            .setCancelable(false)
            .setOkButton("保存", SaveConfirmListener(this))
            .setCancelButton("直接退出", ExitListener(this))
    }

    fun getRichEditorCallback(): RichEditorCallback = mRichEditorCallback

    // 监听 onBackPressed 事件
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 处理点击返回事件，例如显示退出确认对话框
        showExitDialog()
    }

    private inner class EditorWebViewClient : WebViewClient() {
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * Fires when the asset page finishes loading; the wait dialog from onCreate is closed here
         * and nowhere else in this class.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            loadingDialog?.doDismiss()
        }
    }

    private inner class EditorChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // A null message confirms at once, so the page is not left waiting on an alert that
            // never appears.
            if (null != message) {
                AlertDialog.Builder(this@ExcelActivity)
                    .setMessage(message)
                    .setOnDismissListener { result?.confirm() }
                    .show()
            } else {
                result?.confirm()
            }
            // Returning true tells the WebView that this dialog handles the alert, so it shows
            // none of its own. The page stays blocked until the result is confirmed, which
            // happens when the dialog closes.
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (null != consoleMessage) {
                LogUtils.d(
                    "webview", StringBuilder("line:").append(consoleMessage.lineNumber())
                        .append(", sourceId:")
                        .append(consoleMessage.sourceId())
                        .append(", message:")
                        .append(consoleMessage.message()).toString()
                )
            }
            // Returning true marks the message as handled, so it goes only to this log and not to
            // the WebView's default console logging.
            return true
        }

        /**
         * fileChooserParams is not read: the gallery always opens for one image, with camera and
         * compression quality 80.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning true commits this client to answering this callback; LocalMediaCallback
            // does so later.
            this@ExcelActivity.filePathCallback = filePathCallback

            val selector = PictureSelector.create(this@ExcelActivity)
            val builder = selector.openGallery(PictureMimeType.ofImage())
            // Lazily create the shared image engine
            if (PictureEngine.instance == null) {
                synchronized(PictureEngine::class.java) {
                    if (PictureEngine.instance == null) {
                        PictureEngine.instance = PictureEngine()
                    }
                }
            }
            val engine = PictureEngine.instance
            builder.imageEngine(engine)
                .maxSelectNum(1)
                .isCamera(true)
                .compressQuality(80)
            builder.forResult(LocalMediaCallback(this@ExcelActivity))

            return true
        }
    }

    private inner class SaveResultListener(val bean: ExcelBean) : RichEditorCallback.HtmlAndDocxListener {
        override fun onHtmlAndDocxReturned(html: String?, base64: String?) {
            // Both parts are required: if either is null or empty, only a toast is shown and no
            // file is touched.
            if (TextUtils.isEmpty(base64) || TextUtils.isEmpty(html)) {
                ToastUtils.showShort(R.string.pls_type_your_content)
                return
            }
            LogUtils.d(html)
            LogUtils.d(base64)
            // The data-URL prefix is removed only when it begins the string, so bare Base64 passes
            // unchanged; malformed Base64 makes decode throw IllegalArgumentException.
            val bytes = Base64.decode(
                base64!!.replaceFirst(
                    "^data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64,".toRegex(),
                    ""
                ), Base64.CRLF
            )
            // The xlsx bytes are written first; the text then overwrites bean.path, not appends.
            val fileXlsx = FileUtils.getFileByPath(bean.xlsxPath)
            if (null != bytes) {
                FileIOUtils.writeFileFromIS(fileXlsx, ByteArrayInputStream(bytes))
            }
            val fileHtml = FileUtils.getFileByPath(bean.path)
            FileIOUtils.writeFileFromString(fileHtml, html, false)
            ToastUtils.showShort(R.string.save_ok)
            if (finishAfterSave) finish()
        }
    }
}
