package unnamed

import androidx.lifecycle.ViewModelProvider
import com.solneto.exceleditor.bean.viewmodel.AboutViewModel
import com.solneto.exceleditor.freshInstall
import com.solneto.exceleditor.ui.AboutActivity
import com.solneto.exceleditor.ui.FeedbackActivity
import com.solneto.exceleditor.ui.LoginActivity
import com.solneto.exceleditor.ui.LoginFragment
import com.solneto.exceleditor.ui.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun screensTakeFieldsAndViewModelsFromTheApplicationsComponent() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        freshInstall()
        val component = app.get()

        // Activity: Hilt_FeedbackActivity injects it when its context comes.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertSame(component.commonApi, feedback.commonApi)

        // Fragments: LoginActivity's pager makes them; their Hilt_ bases inject them on attach.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val loginFragment = login.fragments[0] as LoginFragment
        assertSame(component.userRepository, loginFragment.userRepository)
        assertSame(component.userRepository, (login.fragments[1] as RegisterFragment).userRepository)
        assertSame(login, FragmentComponentManager.findActivity(loginFragment.requireContext()))

        // View model: AboutViewModel takes a Context, which only the component's factory gives it.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(about)[AboutViewModel::class.java]
        assertEquals(viewModel.appName.value, about.binding.tvAppName.text.toString())
        assertSame(component, about.get())
    }
}
