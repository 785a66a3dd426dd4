/*
 * Adds an Origin header, built from the request's own scheme and host, to signup and
 * forgotpassword requests. All other requests pass through unchanged.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds origin header to signup and forgot password requests.
 */
class SignupOriginInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request =
            chain.request().takeIf {
                // Matches whole path segments only, so /auth/api/v1/signup qualifies but /signups
                // does not.
                it.url.pathSegments.contains("signup") ||
                    it.url.pathSegments.contains("forgotpassword")
            }?.let { request ->
                request.newBuilder().let { builder ->
                    val url = request.url
                    builder.header("Origin", "${url.scheme}://${url.host}").build()
                }
            } ?: chain.request()

        return chain.proceed(request)
    }
}
