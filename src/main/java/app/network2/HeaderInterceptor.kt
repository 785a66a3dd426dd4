/*
 * Adds shared headers to every request: JSON content type, the current locale's language, the API
 * key, the user agent, a signed device token, and the last known latitude and longitude when
 * available. The location lookup and token signing run inside runBlocking, so the calling OkHttp
 * thread waits for them before the request proceeds.
 */
package app.network2

import app.meep.common.models.locale.getCurrentLocale
import jwt.JwtSigner
import kotlinx.coroutines.runBlocking
import location.LocationSource
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds common headers to all network calls.
 */
class HeaderInterceptor(
    private val apiKey: String,
    private val userAgent: String,
    private val deviceIdProvider: JwtSigner,
    private val locationProvider: LocationSource
) : Interceptor {

    /**
     * Serializes intercept calls on this instance, so concurrent requests queue here while one
     * thread is blocked in runBlocking.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(EmptyCoroutineContext) {
            val currentCoordinate = locationProvider.lastKnownCoordinate()
            val path = chain.request().url.toUrl().toString()
            val signature = when {
                // Substring match on the full URL. For example, .../auth/api/v1/signup?x=1 gets
                // signTokenWithClaim, and every other URL gets signToken.
                UNAUTHENTICATED_PATHS.any(path::contains) ->
                    deviceIdProvider.signTokenWithClaim()
                else ->
                    deviceIdProvider.signToken()
            }
            // header() replaces any same-named header already on the request.
            val request = chain.request().newBuilder()
                .header("Content-type", "application/json")
                .header("Accept-Language", getCurrentLocale().language)
                .header("X-API-KEY", apiKey)
                .header("User-Agent", userAgent)
                .header("unique-device-id", signature).apply {
                    // With no known coordinate, x-lat and x-lon are left out entirely rather than
                    // sent empty.
                    if (currentCoordinate != null) {
                        header("x-lat", currentCoordinate.lat.toString())
                        header("x-lon", currentCoordinate.lon.toString())
                    }
                }.build()
            chain.proceed(request)
        }
    }

    companion object {
        private val UNAUTHENTICATED_PATHS = setOf(
            "auth/api/v1/forgotpassword",
            "auth/api/v1/signup",
        )
    }
}
