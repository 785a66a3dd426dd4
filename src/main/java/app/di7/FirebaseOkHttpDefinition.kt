package app.di7

import app.auth.AccessTokenStore
import app.auth.UserSessionStore
import app.auth.events.AuthEventSource
import app.network2.AuthInterceptor
import app.network2.SignupOriginInterceptor
import jwt.JwtSigner
import location.LocationSource
import network.AuthenticatedHttpClientProvider
import network.HttpClientSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the default unqualified OkHttpClient, the one that carries the auth and signup-origin
 * interceptors along with the shared logging interceptor.
 */
class FirebaseOkHttpDefinition : Function2<Xl.b_2, Ul.a_2, OkHttpClient> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): OkHttpClient {
        // Every dependency is resolved from the scope when this runs. Because NetworkModule
        // registers it as a singleton, that happens once per container.
        return AuthenticatedHttpClientProvider(
            scope.a<AuthInterceptor>(null, null, AuthInterceptor::class),
            scope.a<SignupOriginInterceptor>(null, null, SignupOriginInterceptor::class),
            scope.a<Interceptor>(Vl.a_2("FirebaseHttpLoggingInterceptor"), null, Interceptor::class),
            scope.a<AuthEventSource>(null, null, AuthEventSource::class),
            scope.a<JwtSigner>(null, null, JwtSigner::class),
            scope.a<HttpClientSettings>(null, null, HttpClientSettings::class),
            scope.a<UserSessionStore>(null, null, UserSessionStore::class),
            scope.a<LocationSource>(null, null, LocationSource::class),
            scope.a<AccessTokenStore>(null, null, AccessTokenStore::class),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: FirebaseOkHttpDefinition = FirebaseOkHttpDefinition()
    }
}
