/*
 * Exercises Main's home, template and course tabs and the video player against the test backend.
 * Featured videos, templates and collections load asynchronously. Course buttons and list items
 * start PlayVideoActivity, while templates and document buttons start the editor, the buy page or
 * the file chooser. setUp registers and logs in a user without the editor feature; tests spend
 * free trials with consumeFreeTrial and grant the feature with backend.vipUser to switch the
 * gates. Started activities come from the application shadow's queue, so each nextStarted call
 * takes the next one and returns null once none is left.
 */
package com.solneto.exceleditor.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.nfdata.excel.R
import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.MainActivity
import com.solneto.exceleditor.bean.viewmodel.HomeViewModel
import com.solneto.exceleditor.component
import com.solneto.exceleditor.databinding.ItemCollectionPlayListBinding
import com.solneto.exceleditor.databinding.ItemRecommendVideoBinding
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.waitUntil
import com.solneto.exceleditor.ui.excel.ExcelActivity
import com.solneto.exceleditor.ui.filechooser.FileChooserActivity
import com.solneto.exceleditor.utils.getTemplateDir
import com.solneto.xbqsdk.core.ext.consumeFreeTrial
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideoCollection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val backend = Backend()
    private val phone = "13800000200"
    /**
     * A getter, so each use reads the current app's component.
     */
    private val repository get() = component().userRepository

    @Before
    fun setUp() {
        freshInstall()
        assertTrue(runBlocking { repository.register(phone, "secret") }.success())
    }

    /**
     * Builds Main and returns it with its one HomeFragment; single fails if the fragment manager
     * holds none or several.
     */
    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .let { it to it.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single() }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeShowsVideosAndTemplatesAndACourseButtonPlaysItsCollection() {
        val (_, home) = openHome()
        val viewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        // Waits for both loads: six featured videos in the adapter and four collections in the
        // view model; the four templates are already present without waiting.
        waitUntil { home.homeJingxuanVideoAdapter.data.size == 6 && viewModel.collections.size == 4 }
        assertEquals(4, home.templateAdapter.data.size)
        assertTrue(home.templateAdapter.data.all { it.endsWith(".png") })

        // each course button opens the collection that bears its name
        val buttons = home.binding.run { listOf(jichuButton, xingzhengButton, paibanButton, wenmiButton) }
        // Each button's first child holds its label, and the collection passed to the player must
        // carry that title; opened keeps the four intents in button order.
        val opened = buttons.map { button ->
            button.performClick()
            nextStarted().also {
                val title = it.getParcelableExtra<OfficeVideoCollection>("videoCollection")!!.title
                assertEquals((button.getChildAt(0) as TextView).text.toString(), title)
            }
        }
        val intent = opened[0]
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
        // The first collection's player loads three videos with ids 1 to 3, selects the first and
        // shows its title.
        waitUntil { player.playListAdapter.data.size == 3 && player.recommendVideoAdapter.data.isNotEmpty() }
        assertEquals(listOf(1L, 2L, 3L), player.playListAdapter.data.map { it.id })
        assertEquals(1L, player.playListAdapter.selectedVideo!!.id)
        assertEquals("新建与保存工作簿", player.binding.tvTitle.text.toString())
        // a recommendation card at 320dp wide: the image across the top, the title under it, the count under that
        val card = ItemRecommendVideoBinding.bind(player.binding.recommendVideoList.findViewHolderForAdapterPosition(0)!!.itemView)
        // The image and the title share a width greater than zero, and each view's bottom sits at
        // or above the top of the view below it.
        assertTrue(card.videoImage.width > 0 && card.videoTitle.width == card.videoImage.width)
        assertTrue(card.videoImage.bottom <= card.videoTitle.top && card.videoTitle.bottom <= card.videoDesc.top)

        // a collection with no videos yet opens on an empty play list; the server answers once the list is watched
        var loaded = false
        // The player is set up, and the observer registered, while the test holds the server
        // object's monitor. loaded turns true on the first onChanged, after which the list must
        // still be empty and the page still open.
        val empty = synchronized(backend.server) {
            Robolectric.buildActivity(
                PlayVideoActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity::class.java)
                    .putExtra("videoCollection", OfficeVideoCollection(99, "空"))
            ).setup().get().also {
                it.playListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() { loaded = true }
                })
            }
        }
        waitUntil { loaded }
        assertTrue(empty.playListAdapter.data.isEmpty())
        assertFalse(empty.isFinishing)
    }

    @Test
    fun aTemplateOpensInTheEditorWhileTheGateLetsItThroughElseTheBuyPage() {
        val (main, home) = openHome()
        home.binding.viewMoreTemplatesButton.performClick()
        // The more-templates button switches Main to the template tab, which is page 2 of the view
        // pager.
        assertEquals(R.id.action_template, main.binding.bottomNav.selectedItemId)
        assertEquals(2, main.binding.viewPager.currentItem)

        val templates = main.supportFragmentManager.fragments.filterIsInstance<TemplatesFragment>().single()
        val names = templates.templateAdapter.data
        assertEquals(6, names.size)
        val list = templates.binding.templateList
        // without VIP and with the free trials used up, a template opens the buy page
        repeat(2) { consumeFreeTrial("opentemplate") {} }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val buy = shadowOf(main).nextStartedActivityForResult
        assertEquals(BuyVipActivity::class.java.name, buy.intent.component!!.className)

        // Once the feature is granted, a template opens the editor on an xlsx copy. For example, a
        // thumbnail named salary.png maps to salary.xlsx, and the copy's bytes equal those of
        // templates/salary.xlsx in the assets.
        backend.vipUser("13800000201")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted()
        assertEquals(ExcelActivity::class.java.name, intent.component!!.className)
        val path = intent.getStringExtra("EXTRA_EXCEL_URL")!!
        assertEquals(names[0].replace(".png", ".xlsx"), File(path).name)
        val asset = main.assets.open("templates/" + File(path).name).readBytes()
        assertTrue(asset.contentEquals(File(path).readBytes()))
    }

    @Test
    fun theDocumentButtonsOpenANewDocumentMyDocumentsAndTheChosenFile() {
        val (main, home) = openHome()
        home.binding.newDocumentButton.performClick()
        // A new document opens the editor with no file path.
        val editor = nextStarted()
        assertEquals(ExcelActivity::class.java.name, editor.component!!.className)
        assertEquals(null, editor.getStringExtra("EXTRA_EXCEL_URL"))

        home.binding.myDocumentButton.performClick()
        assertEquals(MyDocumentActivity::class.java.name, nextStarted().component!!.className)

        home.binding.openLocalFileButton.performClick()
        // The chooser is asked for XLSX files, and the file it returns is passed to the editor by
        // its absolute path.
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("XLSX", chooser.getStringExtra(FileChooserActivity.EXTRA_FILE_TYPE))
        val chosen = File(main.filesDir, "chosen.xlsx").apply { writeText("x") }
        shadowOf(main).receiveResult(
            chooser, Activity.RESULT_OK, Intent().putExtra(FileChooserActivity.EXTRA_RESULT_FILE, chosen)
        )
        val opened = nextStarted()
        assertEquals(ExcelActivity::class.java.name, opened.component!!.className)
        assertEquals(chosen.absolutePath, opened.getStringExtra("EXTRA_EXCEL_URL"))
    }

    @Test
    fun shortcutKeysShowTheirPageAndTemplateDetailCopiesTheXlsxPath() {
        val keys = Robolectric.buildActivity(ShortcutKeyActivity::class.java).setup().get()
        // the WebView serves file:///android_asset/NAME from the app's assets
        val page = shadowOf(keys.binding.webView).lastLoadedUrl.removePrefix("file:///android_asset/")
        assertEquals("shortcutkey.html", page)
        assertTrue(keys.assets.list("")!!.contains(page))

        val intent = Intent(RuntimeEnvironment.getApplication(), TemplateDetailActivity::class.java)
            .putExtra("doc_thumbnail", "salary.png")
        val detail = Robolectric.buildActivity(TemplateDetailActivity::class.java, intent).setup().get()
        // Opening the detail page puts both the thumbnail and its xlsx in the template directory,
        // and export copies the xlsx path to the clipboard.
        val xlsx = File(detail.getTemplateDir(), "salary.xlsx")
        assertTrue(File(detail.getTemplateDir(), "salary.png").isFile && xlsx.isFile)
        detail.binding.btnExport.performClick()
        val clipboard = detail.getSystemService(ClipboardManager::class.java)
        assertEquals(xlsx.absolutePath, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutAllFilesAccessTheEditorOpensOnceTheUserGrantsItInSettings() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        val op = AppOpsManager.strOpToOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE)
        // MODE_ERRORED on the all-files op makes the app treat the permission as missing, and it
        // is set before Main is built.
        appOps.setMode(op, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        val (main, home) = openHome()

        home.binding.newDocumentButton.performClick()
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().single()
        assertEquals("权限申请说明", dialog.title)
        // The explanation dialog's OK starts the system all-files page for this package, and
        // nothing else is started yet.
        dialog.okButtonClickListener.onClick(dialog, home.binding.newDocumentButton)
        val settings = nextStarted()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertEquals(null, nextStarted())

        // Access is granted in settings; the returning result, even RESULT_CANCELED, makes the app
        // check again and open the editor.
        appOps.setMode(op, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(ExcelActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theCourseTabListsTheCollectionsAndReloadsThemWhenTheUserChanges() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val courses = main.supportFragmentManager.fragments.filterIsInstance<VideoCourseFragment>().single()
        waitUntil { courses.collectionAdapter.data.size == 6 }
        // Emptying the adapter proves that the refill after the login comes from a reload, not
        // from the first load.
        courses.collectionAdapter.setList(emptyList())
        assertTrue(runBlocking { repository.login(phone, "secret") }.success()) // the user changes: UserInfoChanged
        waitUntil { courses.collectionAdapter.data.size == 6 }
        assertEquals("基础入门", courses.collectionAdapter.data[0].title)

        // Clicking the first collection starts the player with that collection's id.
        courses.collectionAdapter.getOnItemClickListener()!!.onItemClick(courses.collectionAdapter, courses.requireView(), 0)
        val opened = nextStarted()
        assertEquals(PlayVideoActivity::class.java.name, opened.component!!.className)
        assertEquals(courses.collectionAdapter.data[0].id, opened.getParcelableExtra<OfficeVideoCollection>("videoCollection")!!.id)
    }

    @Test
    fun aFeaturedVideoPlaysAndItsVipBadgesFollowTheUsersFeature() {
        val (_, home) = openHome()
        waitUntil { home.homeJingxuanVideoAdapter.data.size == 6 }
        // The player shows this video's title, and its six recommendations leave out id 4, the
        // video now playing.
        home.binding.videoList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = nextStarted()
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
        assertEquals("SUM 与 AVERAGE", player.binding.tvTitle.text.toString())
        waitUntil { player.playListAdapter.data.size == 3 && player.recommendVideoAdapter.data.size == 6 }
        assertTrue(player.recommendVideoAdapter.data.none { it.id == 4L })
        // Reports whether each of the three rows shows its VIP logo: the first video is free and
        // the other two are VIP.
        fun badges() = (0 until 3).map {
            val row = player.binding.playList.findViewHolderForAdapterPosition(it)!!.itemView
            ItemCollectionPlayListBinding.bind(row).vipLogo.visibility == View.VISIBLE
        }
        assertEquals(listOf(false, true, true), badges())

        // without VIP and with the free trials used up, a VIP video of the list opens the buy page instead
        repeat(2) { consumeFreeTrial("playVideo") {} }
        // The gate refuses the VIP row, so the selection stays on id 4 and the buy page starts for
        // a result.
        player.binding.playList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(4L, player.playListAdapter.selectedVideo!!.id)
        assertEquals(BuyVipActivity::class.java.name, shadowOf(player).nextStartedActivityForResult.intent.component!!.className)

        backend.vipUser("13800000202")
        // After vipUser the looper is idled so the list redraws without VIP logos, and the same
        // row then selects id 5.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false), badges())
        player.binding.playList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(5L, player.playListAdapter.selectedVideo!!.id)
    }
}
