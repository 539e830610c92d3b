/*
 * Builds the shared objects lazily and hands them out through one injector method per screen. The
 * database, the Retrofit client, both API interfaces and the user repository are single instances
 * for the life of the component. Adapters and the WeChat checker are created anew for each
 * injection. Screens whose injector body is empty get no fields filled here. createViewModel
 * builds the view models, and viewModelFactory reaches them, falling back to the screen's own
 * factory.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room
import com.solneto.exceleditor.MainActivity
import com.solneto.exceleditor.WelcomeActivity
import com.solneto.exceleditor.adapter.MyDocumentAdapter
import com.solneto.exceleditor.ui.MyDocumentActivity
import com.solneto.exceleditor.ui.excel.ExcelActivity
import com.solneto.exceleditor.ui.filechooser.FileByContentResolverListFragment
import com.solneto.exceleditor.ui.filechooser.FileByExtensionListFragment
import com.solneto.exceleditor.ui.filechooser.FileChooserActivity
import com.solneto.exceleditor.ui.filechooser.StorageFileFragment
import com.solneto.exceleditor.adapter.CollectionPlayListAdapter
import com.solneto.exceleditor.adapter.HomeJingxuanVideoAdapter
import com.solneto.exceleditor.adapter.JinxuanCollectionsAdapter
import com.solneto.exceleditor.adapter.ProductAdapter
import com.solneto.exceleditor.adapter.RecommendVideoAdapter
import com.solneto.exceleditor.adapter.TemplateAdapter
import com.solneto.exceleditor.bean.viewmodel.AboutViewModel
import com.solneto.exceleditor.bean.viewmodel.HomeViewModel
import com.solneto.exceleditor.bean.viewmodel.MineViewModel
import com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel
import com.solneto.exceleditor.db.ExcelDatabase
import com.solneto.exceleditor.ui.AboutActivity
import com.solneto.exceleditor.ui.BuyVipActivity
import com.solneto.exceleditor.ui.FeedbackActivity
import com.solneto.exceleditor.ui.HelpAndKefuActivity
import com.solneto.exceleditor.ui.HomeFragment
import com.solneto.exceleditor.ui.LoginActivity
import com.solneto.exceleditor.ui.LoginFragment
import com.solneto.exceleditor.ui.MineFragment
import com.solneto.exceleditor.ui.OtherSettingActivity
import com.solneto.exceleditor.ui.PlayVideoActivity
import com.solneto.exceleditor.ui.RegisterFragment
import com.solneto.exceleditor.ui.SettingActivity
import com.solneto.exceleditor.ui.ShortcutKeyActivity
import com.solneto.exceleditor.ui.TemplateDetailActivity
import com.solneto.exceleditor.ui.TemplatesFragment
import com.solneto.exceleditor.ui.VideoCourseFragment
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi

/**
 * The app's injection component. The application makes it (MainApplication.get()); every Hilt_*
 * base casts it to its screen's entry point or injector, which sets the screen's @Inject fields
 * from the provisions below, and HiltViewModelFactories asks it for view models. Provisions are
 * made once, on first use; adapters are made new for each screen.
 */
class AppComponent(private val app: Application) :
    HomeFragmentEntryPoint, VideoCourseFragmentInjector, TemplatesFragmentEntryPoint, PlayVideoActivityInjector,
    ShortcutKeyActivityInjector, TemplateDetailActivityInjector,
    LoginActivityInjector, LoginFragmentEntryPoint, RegisterFragmentEntryPoint, MineFragmentEntryPoint,
    SettingActivityInjector, FeedbackActivityInjector, AboutActivityInjector, HelpAndKefuActivityInjector,
    OtherSettingActivityInjector, BuyVipEntryPoint,
    MainActivityInjector, ExcelActivityInjector, FileChooserActivityInjector, MyDocumentActivityInjector,
    StorageFileFragmentInjector, FileByContentResolverListFragmentInjector, FileByExtensionListFragmentInjector,
    WelcomeActivityInjector {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still open only one
     * excel.db, shared by ExcelActivity, MyDocumentActivity and MyDocumentViewModel.
     */
    val excelDatabase: ExcelDatabase by lazy {
        Room.databaseBuilder(app, ExcelDatabase::class.java, "excel.db").build()
    }

    /** One Retrofit client (base URL, interceptors, Gson) for both APIs. */
    private val retrofit by lazy { RetrofitProvider().createRetrofit() }

    /**
     * Created from the shared Retrofit client; the home, course and play-video screens and
     * HomeViewModel all receive this one instance.
     */
    val officeEditorApi: OfficeEditorApi by lazy {
        retrofit.create(OfficeEditorApi::class.java)
    }

    /**
     * Each injection gets new adapters while the API object is shared, so two HomeFragment
     * instances never share list state.
     */
    override fun inject(fragment: HomeFragment) {
        fragment.templateAdapter = TemplateAdapter()
        fragment.officeEditorApi = officeEditorApi
        fragment.homeJingxuanVideoAdapter = HomeJingxuanVideoAdapter()
    }

    /**
     * Shares officeEditorApi with HomeFragment but gets its own collections adapter.
     */
    override fun inject(fragment: VideoCourseFragment) {
        fragment.officeEditorApi = officeEditorApi
        fragment.collectionAdapter = JinxuanCollectionsAdapter()
    }

    /**
     * Gets its own TemplateAdapter, separate from HomeFragment's.
     */
    override fun inject(fragment: TemplatesFragment) {
        fragment.templateAdapter = TemplateAdapter()
    }

    /**
     * Gets two separate adapters, one for the course playlist and one for recommendations, plus
     * the shared API.
     */
    override fun injectPlayVideoActivity(activity: PlayVideoActivity) {
        activity.officeEditorApi = officeEditorApi
        activity.playListAdapter = CollectionPlayListAdapter()
        activity.recommendVideoAdapter = RecommendVideoAdapter()
    }

    /**
     * The injectors with empty bodies have no fields to fill, but each screen's context listener
     * still calls its method, so the method must exist.
     */
    override fun injectShortcutKeyActivity(activity: ShortcutKeyActivity) {}

    override fun injectMainActivity(activity: MainActivity) {}

    /**
     * ExcelActivity and MyDocumentActivity share this one database object.
     */
    override fun injectExcelActivity(activity: ExcelActivity) {
        activity.db = excelDatabase
    }

    override fun injectFileChooserActivity(activity: FileChooserActivity) {}

    override fun injectMyDocumentActivity(activity: MyDocumentActivity) {
        activity.db = excelDatabase
        activity.adapter = MyDocumentAdapter()
    }

    override fun inject(fragment: StorageFileFragment) {}

    override fun inject(fragment: FileByContentResolverListFragment) {}

    override fun inject(fragment: FileByExtensionListFragment) {}

    override fun injectTemplateDetailActivity(activity: TemplateDetailActivity) {}

    /**
     * Shares the Retrofit client with officeEditorApi; the settings, feedback and VIP screens and
     * userRepository all use this instance.
     */
    val commonApi: CommonApi by lazy { retrofit.create(CommonApi::class.java) }

    /**
     * One repository for login, registration and the welcome screen, so all three work through the
     * same object.
     */
    val userRepository: UserRepository by lazy { UserRepository(commonApi) }

    override fun injectLoginActivity(activity: LoginActivity) {}

    override fun inject(fragment: LoginFragment) {
        fragment.userRepository = userRepository
    }

    /**
     * Gets the same userRepository as LoginFragment.
     */
    override fun inject(fragment: RegisterFragment) {
        fragment.userRepository = userRepository
    }

    override fun injectMineFragment(fragment: MineFragment) {}

    override fun injectSettingActivity(activity: SettingActivity) {
        activity.commonApi = commonApi
    }

    override fun injectFeedbackActivity(activity: FeedbackActivity) {
        activity.commonApi = commonApi
    }

    override fun injectAboutActivity(activity: AboutActivity) {}

    override fun injectHelpAndKefuActivity(activity: HelpAndKefuActivity) {}

    override fun injectOtherSettingActivity(activity: OtherSettingActivity) {}

    /**
     * ProductAdapter and WxEnvChcker are built anew for each injection, and the checker is bound
     * to this activity.
     */
    override fun inject(activity: BuyVipActivity) {
        activity.commonApi = commonApi
        activity.adapter = ProductAdapter()
        activity.wxEnvChcker = WxEnvChcker(activity)
    }

    override fun injectWelcomeActivity(activity: WelcomeActivity) {
        activity.userRepository = userRepository
    }

    /**
     * The app's view models, built with their constructor arguments; any other one by the
     * screen's default factory.
     */
    fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Example: asking for HomeViewModel returns HomeViewModel(officeEditorApi), cast to
            // the requested type. A class that createViewModel does not know yields null there and
            // goes to the delegate with the original extras.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                createViewModel(modelClass)?.let { modelClass.cast(it) }
                    ?: delegate.create(modelClass, extras)
        }

    /**
     * Matches by exact class, so a subclass of one of these four is built by the delegate, not
     * here.
     */
    private fun createViewModel(modelClass: Class<*>): ViewModel? = when (modelClass) {
        MyDocumentViewModel::class.java -> MyDocumentViewModel(excelDatabase)
        HomeViewModel::class.java -> HomeViewModel(officeEditorApi)
        // MineViewModel and AboutViewModel take the Application rather than an activity, so they
        // hold no reference to a screen that may be destroyed.
        MineViewModel::class.java -> MineViewModel(app)
        AboutViewModel::class.java -> AboutViewModel(app)
        else -> null
    }
}
