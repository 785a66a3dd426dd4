/*
 * Lazily assembles an OkHttp builder for authenticated calls. It uses a logging DNS fallback and a
 * 45-second read timeout, adds auth, header, signup-origin and caller-supplied interceptors, and
 * sets an AuthAuthenticator that refreshes tokens on 401 challenges. Interceptors run in the order
 * they are added, so later ones see headers set by earlier ones.
 */
package network

import app.auth.AccessTokenStore
import app.auth.UserSessionStore
import app.auth.events.AuthEventSource
import app.network2.AuthInterceptor
import app.network2.HeaderInterceptor
import app.network2.SignupOriginInterceptor
import jwt.JwtSigner
import location.LocationSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class AuthenticatedHttpClientProvider(
    authInterceptor: AuthInterceptor,
    signupOriginInterceptor: SignupOriginInterceptor,
    interceptor: Interceptor,
    authEventSource: AuthEventSource,
    deviceIdProvider: JwtSigner,
    applicationScope: HttpClientSettings,
    userSessionStore: UserSessionStore,
    locationSource: LocationSource,
    accessTokenStore: AccessTokenStore,
) {

    /**
     * Holds a Builder rather than a built client, so callers can add settings before build(). The
     * lambda runs once, on first access, so the session values handed to HeaderInterceptor are
     * read only then.
     */
    val client = lazy {
        OkHttpClient.Builder()
            .dns(AuthenticatedFallbackDns())
            .readTimeout(45L, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(
                HeaderInterceptor(
                    apiKey = userSessionStore.getDisplayName(),
                    userAgent = userSessionStore.getToken(),
                    deviceIdProvider = deviceIdProvider,
                    locationProvider = locationSource
                )
            )
            .addInterceptor(signupOriginInterceptor)
            .authenticator(
                AuthAuthenticator(
                    sessionManager = authEventSource,
                    deviceIdProvider = deviceIdProvider,
                    tokenStore = accessTokenStore
                )
            )
            .addInterceptor(interceptor)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                // At level NONE the interceptor passes nothing to HttpLogger.
                level = HttpLoggingInterceptor.Level.NONE
            })
    }
}
