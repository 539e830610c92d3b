package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room
import com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel
import com.solneto.exceleditor.db.ExcelDatabase

/**
 * The app's one injection component, in place of the one Hilt would generate. The application
 * makes it (MainApplication.get()); every Hilt_* base casts it to its screen's entry point or
 * injector, and HiltViewModelFactories asks it for view models.
 *
 * A screen is added by implementing its entry point or injector interface here and setting the
 * screen's @Inject fields from the provisions below. Provisions are made once, on first use;
 * adapters are made new for each screen.
 */
class AppComponent(private val app: Application) {

    val excelDatabase: ExcelDatabase by lazy {
        Room.databaseBuilder(app, ExcelDatabase::class.java, "excel.db").build()
    }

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
        else -> null
    }
}
