/*
 * Attaches the session repository's token to each outgoing request as an Authorization bearer
 * header.
 */
package app.network2

import app.meep.login.SessionRepositoryBinding
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the access token to network calls as a bearer token.
 */
class AuthInterceptor(private val tokenProvider: SessionRepositoryBinding) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            val token = tokenProvider.sessionRepository.getToken()?.token
            // An Authorization header the caller already set is kept as is. With no token, the
            // request goes out without one.
            if (token != null && request.header("Authorization") == null) {
                header("Authorization", "Bearer $token")
            }
        }.build()
        return chain.proceed(newRequest)
    }
}
