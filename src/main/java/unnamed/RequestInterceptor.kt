/*
 * OkHttp interceptor that adds the saved login token to every outgoing request.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored login token, if any, in the "token" header of every request; the backend
 * finds the user by it.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserSession.getLoginInfo()?.token
        // With no stored login, or an empty token, the request goes out unchanged. Otherwise
        // header() replaces any token header already set.
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
