/*
 * Wraps the account endpoints of the injected CommonApi. Every call goes through request, which
 * turns connection and HTTP failures into an unsuccessful NoAnswer response instead of throwing.
 * On success, login and register store the result in UserSession and post the event. loadUserInfo
 * and loadConfigs refresh what UserSession already holds.
 */
package unnamed

import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.RegisterUserDto
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Account calls against the backend. A successful login is kept in UserSession and announced
 * with UserInfoChanged. A failed connection comes back as an unsuccessful response with a message,
 * like a refusal from the server; isRefusal tells the two apart.
 */
class UserRepository @Inject constructor(private val commonApi: CommonApi) {

    /**
     * also hands the response back unchanged after onLoginResponse has stored it, so callers see
     * the same result either way.
     */
    suspend fun login(userName: String, password: String): DataResponse<LoginVO> =
        request { commonApi.login(RegisterUserDto(userName, password)) }.also { onLoginResponse(it) }

    /**
     * Registers the user and logs in with the same call.
     */
    suspend fun register(userName: String, password: String): DataResponse<LoginVO> =
        request { commonApi.registerLogin(RegisterUserDto(userName, password)) }.also { onLoginResponse(it) }

    /**
     * Checks the stored token with the server at start-up. If it is accepted, the user's
     * features are refreshed and the session counts as logged in again.
     */
    suspend fun loadUserInfo(): DataResponse<List<UserFeatureVO>> {
        val response = request { commonApi.userFeatures(BaseDto()) }
        val loginVO = UserSession.getLoginInfo()
        // With no stored login, the features are not saved and the response is returned as is. A
        // successful response must carry data, because !! throws on null.
        if (response.success() && loginVO != null) {
            loginVO.userFeatures = response.data!!
            UserSession.saveLoginData(loginVO)
            UserSession.setLoggedIn()
        }
        return response
    }

    suspend fun loadConfigs(): DataResponse<Map<String, String>> {
        val response = request { commonApi.configs(BaseDto()) }
        if (response.success()) {
            UserSession.saveConfigs(response.data!!)
        }
        return response
    }

    private fun onLoginResponse(response: DataResponse<LoginVO>) {
        if (response.success()) {
            UserSession.saveLoginData(response.data!!)
            UserSession.setLoggedIn()
            // Session data is written before the event is posted, so subscribers that read
            // UserSession see the new login.
            UserSession.saveUserType("USER_TYPE_REGISTER")
            EventBus.getDefault().post(UserInfoChanged())
        }
    }

    /** True when the server answered and refused the call, not when it could not be reached. */
    fun isRefusal(response: ApiResponse): Boolean = !response.success() && response !is NoAnswer<*>

    private class NoAnswer<T>(message: String) : DataResponse<T>(false, message, null)

    /**
     * Only IOException and HttpException are caught; anything else, including coroutine
     * cancellation, reaches the caller. An HTTP 500, for example, becomes a NoAnswer whose message
     * ends in 500.
     */
    private suspend fun <T> request(call: suspend () -> DataResponse<T>): DataResponse<T> =
        try {
            call()
        } catch (e: IOException) {
            NoAnswer("网络连接失败，请稍后重试")
        } catch (e: HttpException) {
            NoAnswer("服务器错误：${e.code()}")
        }
}
