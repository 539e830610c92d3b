package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room
import com.solneto.exceleditor.adapter.CollectionPlayListAdapter
import com.solneto.exceleditor.adapter.HomeJingxuanVideoAdapter
import com.solneto.exceleditor.adapter.JinxuanCollectionsAdapter
import com.solneto.exceleditor.adapter.RecommendVideoAdapter
import com.solneto.exceleditor.adapter.TemplateAdapter
import com.solneto.exceleditor.bean.viewmodel.HomeViewModel
import com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel
import com.solneto.exceleditor.db.ExcelDatabase
import com.solneto.exceleditor.ui.HomeFragment
import com.solneto.exceleditor.ui.PlayVideoActivity
import com.solneto.exceleditor.ui.ShortcutKeyActivity
import com.solneto.exceleditor.ui.TemplateDetailActivity
import com.solneto.exceleditor.ui.TemplatesFragment
import com.solneto.exceleditor.ui.VideoCourseFragment
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi

/**
 * The app's one injection component, in place of the one Hilt would generate. The application
 * makes it (MainApplication.get()); every Hilt_* base casts it to its screen's entry point or
 * injector, and HiltViewModelFactories asks it for view models.
 *
 * A screen is added by implementing its entry point or injector interface here and setting the
 * screen's @Inject fields from the provisions below. Provisions are made once, on first use;
 * adapters are made new for each screen.
 */
class AppComponent(private val app: Application) :
    HomeFragmentEntryPoint, VideoCourseFragmentInjector, TemplatesFragmentEntryPoint, PlayVideoListener,
    ShortcutKeyActivityInjector, TemplateDetailActivityInjector {

    val excelDatabase: ExcelDatabase by lazy {
        Room.databaseBuilder(app, ExcelDatabase::class.java, "excel.db").build()
    }

    val officeEditorApi: OfficeEditorApi by lazy {
        RetrofitProvider().createRetrofit().create(OfficeEditorApi::class.java)
    }

    override fun inject(fragment: HomeFragment) {
        fragment.templateAdapter = TemplateAdapter()
        fragment.officeEditorApi = officeEditorApi
        fragment.homeJingxuanVideoAdapter = HomeJingxuanVideoAdapter()
    }

    override fun inject(fragment: VideoCourseFragment) {
        fragment.officeEditorApi = officeEditorApi
        fragment.collectionAdapter = JinxuanCollectionsAdapter()
    }

    override fun inject(fragment: TemplatesFragment) {
        fragment.templateAdapter = TemplateAdapter()
    }

    override fun apply(playVideoActivity: PlayVideoActivity) {
        playVideoActivity.officeEditorApi = officeEditorApi
        playVideoActivity.playListAdapter = CollectionPlayListAdapter()
        playVideoActivity.recommendVideoAdapter = RecommendVideoAdapter()
    }

    override fun injectShortcutKeyActivity(activity: ShortcutKeyActivity) {}

    override fun injectTemplateDetailActivity(activity: TemplateDetailActivity) {}

    /**
     * The app's view models, built with their constructor arguments; any other one by the
     * screen's default factory.
     */
    fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                createViewModel(modelClass)?.let { modelClass.cast(it) }
                    ?: delegate.create(modelClass, extras)
        }

    private fun createViewModel(modelClass: Class<*>): ViewModel? = when (modelClass) {
        MyDocumentViewModel::class.java -> MyDocumentViewModel(excelDatabase)
        HomeViewModel::class.java -> HomeViewModel(officeEditorApi)
        else -> null
    }
}
