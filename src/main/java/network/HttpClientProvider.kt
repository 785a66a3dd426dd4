/*
 * Lazily builds a plain OkHttp builder with the fallback DNS, a header interceptor fed from the
 * user session, device signer and location, the caller's interceptor, and a silenced logging
 * interceptor. It has no authenticator and no custom read timeout.
 */
package network

import app.auth.UserSessionStore
import app.network2.HeaderInterceptor
import jwt.JwtSigner
import location.LocationSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides a lazily constructed [OkHttpClient.Builder] through [HttpClientProvider.client]
 */
class HttpClientProvider constructor(
    interceptor: Interceptor,
    deviceIdProvider: JwtSigner,
    applicationScope: HttpClientSettings,
    userSessionStore: UserSessionStore,
    locationSource: LocationSource
) {

    /**
     * The session values given to HeaderInterceptor are read once, on first access.
     */
    val client = lazy {
        OkHttpClient.Builder()
            .dns(FallbackDns())
            .addInterceptor(
                HeaderInterceptor(
                    apiKey = userSessionStore.getDisplayName(),
                    userAgent = userSessionStore.getToken(),
                    deviceIdProvider = deviceIdProvider,
                    locationProvider = locationSource
                )
            )
            .addInterceptor(interceptor)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
    }
}
