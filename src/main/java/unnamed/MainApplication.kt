/*
 * Application entry that serves the injection component through get(). Before any WebView starts,
 * it gives each non-default process its own WebView data directory and clears a stale WebView lock
 * file. In onCreate it sets up XbqSdk, analytics pre-init, default pull-to-refresh views and a
 * crash handler. attachBaseContext runs before onCreate, so the WebView steps happen first. Every
 * setup block catches its own failures so startup continues.
 */
package unnamed

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.crash.CustomOnCrash
import com.solneto.xbqsdk.core.crash.CustomUncaughtExceptionHandler
import java.io.File
import java.io.RandomAccessFile

open class MainApplication: Application(), Supplier<AppComponent> {
    companion object {
        const val NONE = 0
    }

    /**
     * The app's injection component, made by the application; the Hilt_* bases reach it
     * through get().
     */
    private val component by lazy { AppComponent(this) }

    /**
     * The component is built lazily on the first call, after the Application instance exists.
     */
    override fun get(): AppComponent = component

    public final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // WebView.setDataDirectorySuffix exists from Android P, so older versions skip this whole
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                var suffix = ""
                var processName: String? = null

                try {
                    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val appProcesses = am.runningAppProcesses
                    // Finds this process's name by matching its pid in the running-process list; a
                    // failed lookup leaves it null.
                    for (process in appProcesses) {
                        if (process.pid == android.os.Process.myPid()) {
                            processName = process.processName
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Since Android P, processes may not share one WebView data directory, so each
                // secondary process gets a suffix. Example: process 'pkg:push' gives the suffix
                // '_pkg:push'. A null name also lands here and falls back to the package name.
                if (!TextUtils.equals(packageName, processName)) { // 判断不等于默认进程名称
                    if (TextUtils.isEmpty(processName)) {
                        processName = packageName
                    }
                    WebView.setDataDirectorySuffix(processName!!)
                    suffix = "_$processName"
                }

                // 检测 webview data lock
                checkWebViewLock(this, suffix)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 检测 webview data lock
     */
    @TargetApi(Build.VERSION_CODES.P)
    fun checkWebViewLock(context: Context, suffix: String) {
        // With suffix '_pkg:push' this is <dataDir>/app_webview_pkg:push/webview_data.lock; the
        // default process uses app_webview.
        val path = context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock"

        val file = File(path)
        if (!file.exists()) {
            return
        }

        try {
            val raf = RandomAccessFile(file, "rw")
            val channel = raf.channel
            // A null lock means another process holds the file, so it is deleted and recreated
            // empty for this process to use.
            val lock = channel.tryLock()
            if (lock != null) {
                // Getting the lock proves nobody holds it, so it is released at once and the file
                // is kept.
                lock.close()
            } else {
                if (file.delete()) {
                    try {
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            raf.close()
        } catch (e: Exception) {
            e.printStackTrace()
            if (file.exists()) {
                if (file.delete()) {
                    try {
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化组件库
        XbqSdk.app = this
        // Both values come from manifest meta-data; a channel value of '360' is passed on as
        // 'q360'.
        val id = MyUtil.getMetaData(this, "UMENG_APPKEY")
        val channel = MyUtil.getMetaData(this, "UMENG_CHANNEL")

        UMConfigure.preInit(
            applicationContext,
            id,
            if ("360" == channel) "q360" else channel
        )

        try {
            val policy = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(policy.build())
            policy.detectFileUriExposure()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sets the header and footer that every SmartRefreshLayout gets when none is given.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }

        // 安装崩溃处理
        try {
            CustomOnCrash.errorActivityDrawableId = R.drawable.xmta_nc_oncrash_error_image
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Installs at most once per process: an existing handler from the same crash package
            // means it is already in place.
            if (oldHandler != null && oldHandler.javaClass.name.startsWith("com.solneto.xbqsdk.core.crash")) {
                Log.e("CustomOnCrash", "You have already installed CustomActivityOnCrash, doing nothing!")
            } else {
                // A previous handler other than the platform's own only triggers a warning, and it
                // is still passed into the new handler.
                if (oldHandler != null && !oldHandler.javaClass.name.startsWith("com.android.internal.os")) {
                    Log.e(
                        "CustomOnCrash",
                        "IMPORTANT WARNING! You already have an UncaughtExceptionHandler, are you sure this is correct? If you use ACRA, Crashlytics or similar libraries, you must initialize them AFTER CustomActivityOnCrash! Installing anyway, but your original handler will not be called."
                    )
                }
                CustomOnCrash.application = applicationContext as Application
                Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(oldHandler))
                // Registers CrashActivityTracker for activity lifecycle events of this
                // application.
                CustomOnCrash.application?.registerActivityLifecycleCallbacks(CrashActivityTracker())
                Log.i("CustomOnCrash", "CustomActivityOnCrash has been installed.")
            }
        } catch (e: Throwable) {
            Log.e(
                "CustomOnCrash",
                "An unknown error occurred while installing CustomActivityOnCrash, it may not have been properly initialized. Please report this as a bug if needed.",
                e
            )
        }
    }
}
