package unnamed

import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.freshInstall
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    @get:Rule val backend = Backend()
    private val server = backend.server
    private val repository get() = (RuntimeEnvironment.getApplication() as MainApplication).get().userRepository

    @Before
    fun setUp() = freshInstall()

    @Test
    fun registerLogInAndLoadUserInfoAndConfigs() = runBlocking {
        assertTrue(repository.register("13800000001", "secret").success())
        assertEquals(10001L, server.user("13800000001").id)
        UserSession.loggedIn.set(false) // as after a restart
        assertTrue(repository.login("13800000001", "secret").success())
        assertTrue(UserSession.isTokenValid())

        UserSession.loggedIn.set(false)
        assertFalse(UserSession.isTokenValid())
        assertTrue(repository.loadUserInfo().success())
        assertTrue(UserSession.isTokenValid())

        assertTrue(repository.loadConfigs().success())
        assertTrue(UserSession.isSysConfigEnabled(SysConfigEnum.IS_CHARGE))
        assertEquals("2", UserSession.getSysConfigValue(SysConfigEnum.FREE_TRIALS))
        assertFalse(UserSession.canUseFeature("EXCEL_EDITOR"))
    }

    @Test
    fun wrongPasswordGetsTheServersMessage() = runBlocking {
        repository.register("13800000002", "secret")
        UserSession.logout()
        val response = repository.login("13800000002", "wrong")
        assertFalse(response.success())
        assertEquals("用户名或密码错误", response.message)
        assertFalse(UserSession.isTokenValid())
    }

    @Test
    fun expiredTokenIsNotValid() = runBlocking {
        server.setTokenLifetimeSeconds(-60)
        assertTrue(repository.register("13800000003", "secret").success())
        assertFalse(UserSession.isTokenValid())
        assertFalse(repository.loadUserInfo().success())
        assertFalse(UserSession.isTokenValid())
    }
}
