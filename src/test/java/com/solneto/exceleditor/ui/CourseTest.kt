package com.solneto.exceleditor.ui

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solneto.exceleditor.MainActivity
import com.solneto.exceleditor.databinding.ItemCollectionPlayListBinding
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqsdk.core.event.UserInfoChanged
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RetrofitProvider
import unnamed.UserRepository
import unnamed.UserSession
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class CourseTest {
    private val server = BackendServer(0, Path.of(BackendServer.DEFAULT_DATA_FILE))
    private val phone = "13800000300"
    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        Utils.init(RuntimeEnvironment.getApplication())
        UserSession.logout()
        repository = UserRepository(RetrofitProvider().createRetrofit().create(CommonApi::class.java))
        assertTrue(runBlocking { repository.register(phone, "secret") }.success())
    }

    @After
    fun tearDown() {
        server.stop()
        SPUtils.getInstance("cache_holder").clear(true) // the free-trial counters outlive the test's app
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCourseTabListsTheCollectionsAndReloadsThemWhenTheUserChanges() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val courses = main.supportFragmentManager.fragments.filterIsInstance<VideoCourseFragment>().single()
        waitUntil { courses.collectionAdapter.data.size == 6 }
        courses.collectionAdapter.setList(emptyList())
        EventBus.getDefault().post(UserInfoChanged())
        waitUntil { courses.collectionAdapter.data.size == 6 }
        assertEquals("Excel 入门：认识工作簿与表格", courses.collectionAdapter.data[0].title)
    }

    @Test
    fun aFeaturedVideoPlaysAndItsVipBadgesFollowTheUsersFeature() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitUntil { home.homeJingxuanVideoAdapter.data.size == 6 }
        home.binding.videoList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
        assertEquals("SUM 与 AVERAGE", player.binding.tvTitle.text.toString())
        waitUntil { player.playListAdapter.data.size == 3 && player.recommendVideoAdapter.data.size == 6 }
        assertTrue(player.recommendVideoAdapter.data.none { it.id == 4L })
        fun badges() = (0 until 3).map {
            val row = player.binding.playList.findViewHolderForAdapterPosition(it)!!.itemView
            ItemCollectionPlayListBinding.bind(row).vipLogo.visibility == View.VISIBLE
        }
        assertEquals(listOf(false, true, true), badges())

        // a VIP video of the list plays on the free trials, then the buy page opens instead
        repeat(2) {
            player.binding.playList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals(5L, player.playListAdapter.selectedVideo!!.id)
            player.binding.playList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(4L, player.playListAdapter.selectedVideo!!.id)
        }
        player.binding.playList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(4L, player.playListAdapter.selectedVideo!!.id)
        assertEquals(BuyVipActivity::class.java.name, shadowOf(player).nextStartedActivityForResult.intent.component!!.className)

        server.user(phone).features["EXCEL_EDITOR"] = System.currentTimeMillis() + 86_400_000
        assertTrue(runBlocking { repository.loadUserInfo() }.success())
        EventBus.getDefault().post(UserInfoChanged())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false), badges())
    }
}
