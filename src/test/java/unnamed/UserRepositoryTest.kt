/*
 * Checks sign-in failures against the server of the Backend rule. A wrong password must bring back
 * the server's own message and leave no valid token. A token issued already expired must count as
 * invalid, both on its own and after a failed user-info call.
 */
package unnamed

import com.solneto.exceleditor.Backend
import com.solneto.exceleditor.component
import com.solneto.exceleditor.freshInstall
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    @get:Rule val backend = Backend()
    private val server = backend.server
    private val repository get() = component().userRepository

    @Before
    fun setUp() = freshInstall()

    @Test
    fun wrongPasswordGetsTheServersMessage() = runBlocking {
        repository.register("13800000002", "secret")
        // Logging out drops the session that register created, so the failed login is checked
        // without it.
        UserSession.logout()
        val response = repository.login("13800000002", "wrong")
        assertFalse(response.success())
        assertEquals("用户名或密码错误", response.message)
        assertFalse(UserSession.isTokenValid())
    }

    @Test
    fun expiredTokenIsNotValid() = runBlocking {
        // A negative lifetime makes every token the server issues already expired.
        server.setTokenLifetimeSeconds(-60)
        assertTrue(repository.register("13800000003", "secret").success())
        assertFalse(UserSession.isTokenValid())
        assertFalse(repository.loadUserInfo().success())
        assertFalse(UserSession.isTokenValid())
    }
}
