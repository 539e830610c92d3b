/*
 * Plays an office video and shows two lists beside the player: the videos of the same collection
 * in a horizontal play list, and up to six related recommendations in a two-column grid. The
 * screen is opened with either a "video" extra, which is played at once and drives loading of both
 * lists, or a "videoCollection" extra, whose first video is auto-played once the collection loads.
 * Every tap goes through ensureFeature with the item's isNeedVip flag before anything plays.
 * Playback is released on pause, and a UserInfoChanged event redraws the play list's VIP badges.
 */
package com.solneto.exceleditor.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ktx.immersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.adapter.CollectionPlayListAdapter
import com.solneto.exceleditor.adapter.RecommendVideoAdapter
import com.solneto.exceleditor.databinding.ActivityPlayVideoBinding
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.exceleditor.utils.ensureFeature
import com.solneto.xbqsdk.component.recyleview.GridSpaceDecoration
import com.solneto.xbqsdk.component.recyleview.LinearSpaceDecoration
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.officeeditor.dto.CollectionVideosDto
import com.solneto.xbqsdk.net.officeeditor.dto.RelatedRecommendVideosDto
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideo
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideoCollection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConstants
import org.greenrobot.eventbus.Subscribe
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi
import unnamed.UserSession
import unnamed.onClick

@AndroidEntryPoint
class PlayVideoActivity : Hilt_PlayVideoActivity<ActivityPlayVideoBinding>() {
    companion object {
        /**
         * Only the collection is passed, so the screen starts in collection mode and plays the
         * collection's first video once the list arrives.
         */
        fun start(videoCollection: OfficeVideoCollection) {
            val bundle = Bundle().apply {
                putParcelable("videoCollection", videoCollection)
            }
            ActivityUtils.startActivity(bundle, PlayVideoActivity::class.java)
        }
    }

    @Inject
    lateinit var officeEditorApi: OfficeEditorApi

    /**
     * Filled from the "video" extra or from the first collection video. While it is non-null,
     * loadCollectionsVideos does not auto-play; play-list taps do not change it.
     */
    private var video: OfficeVideo? = null

    private var videoCollection: OfficeVideoCollection? = null

    @Inject
    lateinit var playListAdapter: CollectionPlayListAdapter

    @Inject
    lateinit var recommendVideoAdapter: RecommendVideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("playvideo", this)

        immersionBar {
            statusBarColor(R.color.bg)
            statusBarDarkFont(true)
        }

        // Each extra is null when absent; if both are absent, onCreate loads and plays nothing.
        video = intent.getParcelableExtra("video")
        videoCollection = intent.getParcelableExtra("videoCollection")

        binding.btnBack.onClick {
            finish()
        }

        // Setup play list adapter and list
        binding.playList.run {
            adapter = playListAdapter
            layoutManager = LinearLayoutManager(this@PlayVideoActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(LinearSpaceDecoration(8F, RecyclerView.HORIZONTAL))
        }

        // A play-list tap only switches the player and the highlight through showVideo; it reloads
        // neither list, because the video belongs to the collection already shown.
        playListAdapter.setOnItemClickListener { _, view, position ->
            val video = playListAdapter.getItem(position)
            ensureFeature("playVideo", video.isNeedVip) {
                showVideo(video)
            }
        }

        // Setup recommend video adapter and list
        binding.recommendVideoList.run {
            adapter = recommendVideoAdapter
            layoutManager = GridLayoutManager(this@PlayVideoActivity, 2)
            addItemDecoration(GridSpaceDecoration(2, 8F))
        }

        // A recommendation tap uses playOfficeVideo, which reloads the play list for the tapped
        // video's collection and refreshes the recommendations around it.
        recommendVideoAdapter.setOnItemClickListener { _, view, position ->
            val video = recommendVideoAdapter.getItem(position)
            ensureFeature("playRecommondVideo", video.isNeedVip) {
                playOfficeVideo(video)
            }
        }

        // A direct video takes precedence; the collection is used only when no video was passed.
        video?.let {
            playOfficeVideo(it)
        } ?: run {
            videoCollection?.let {
                lifecycleScope.launch { loadCollectionsVideos(it.id) }
            }
        }
    }

    /**
     * The collection and recommendation loads run as separate coroutines and may finish in either
     * order; each one fills only its own adapter.
     */
    private fun playOfficeVideo(video: OfficeVideo) {
        showVideo(video)
        lifecycleScope.launch { loadCollectionsVideos(video.collectionId) }
        lifecycleScope.launch { loadRecommendVideos(video) }
        binding.tvTitle.text = video.title
    }

    private fun showVideo(video: OfficeVideo) {
        binding.videoPlayer.apply {
            setUp(video.url, video.title)
            Glide.with(this@PlayVideoActivity)
                .load(Uri.parse(video.thumbnail))
                .into(posterImageView)
            startVideoAfterPreloading()
        }

        // Update play list status.
        val oldVideo = playListAdapter.selectedVideo
        playListAdapter.selectedVideo = video
        oldVideo?.let { playListAdapter.refreshVideo(it) }
        playListAdapter.refreshVideo(video)

        binding.tvTitle.text = video.title
    }

    /**
     * Stops every player instance when the screen leaves the foreground, so audio does not
     * continue in the background.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, for example by leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    private suspend fun loadCollectionsVideos(videoCollectionId: Long) {
        // A success response is assumed to carry non-null data; the !! below throws otherwise.
        val videosResponse =
            officeEditorApi.collection_videos(CollectionVideosDto(videoCollectionId))
        if (videosResponse.success()) {
            // reset list.
            playListAdapter.setList(videosResponse.data!!)

            // Auto-play happens only when the screen was opened with a collection and no video, and
            // the collection has a video; an empty one leaves the list empty.
            if (video == null) {
                video = videosResponse.data!!.firstOrNull()?.also {
                    showVideo(it)
                    // Recommendations are loaded here because collection mode never went through
                    // playOfficeVideo.
                    lifecycleScope.launch { loadRecommendVideos(it) }
                }
            }

            // The position is matched by id; it is -1 when nothing is selected or when the
            // selected video is not in this list, and in that case only a debug line is logged.
            val selectedIndex = playListAdapter.data
                .indexOfFirst { it.id == playListAdapter.selectedVideo?.id }
            if (selectedIndex != -1) {
                binding.playList.scrollToPosition(selectedIndex)
            } else {
                LogUtils.d("selected index is -1")
            }
        } else {
            ToastUtils.showShort(videosResponse.message)
        }
    }

    private suspend fun loadRecommendVideos(target: OfficeVideo) {
        // Requests six videos in AppConstants.VIDEO_CATEGORY related to target.id; a success
        // replaces the grid's whole content.
        val videosResponse = officeEditorApi.related_recommend_videos(
            RelatedRecommendVideosDto(
                AppConstants.VIDEO_CATEGORY,
                target.id,
                6
            )
        )
        if (videosResponse.success()) {
            recommendVideoAdapter.setList(videosResponse.data!!)
        } else {
            ToastUtils.showShort(videosResponse.message)
        }
    }

    /**
     * Delivered on the main thread because it touches the adapter; the VIP logo shows whenever the
     * user cannot use the EXCEL_EDITOR feature, and every row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChanged) {
        playListAdapter.showVipLogo =
            !UserSession.canUseFeature(FeatureEnum.EXCEL_EDITOR.name)
        playListAdapter.notifyDataSetChanged()
    }

    /**
     * Returning true opts this screen into event bus delivery, which onUserInfoChanged depends on.
     */
    override fun useEventBus(): Boolean = true
}
