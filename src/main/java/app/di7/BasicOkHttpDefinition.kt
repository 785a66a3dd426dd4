package app.di7

import app.auth.UserSessionStore
import jwt.JwtSigner
import location.LocationSource
import network.HttpClientProvider
import network.HttpClientSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttpClient qualified "BasicOkHTTP". It has no auth or signup-origin interceptors,
 * but it still takes the signer, session and location sources.
 */
class BasicOkHttpDefinition : Function2<Xl.b_2, Ul.a_2, OkHttpClient> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): OkHttpClient {
        // The logging interceptor must be resolved with the "FirebaseHttpLoggingInterceptor"
        // qualifier. An unqualified Interceptor lookup would not match the registration.
        return HttpClientProvider(
            scope.a<Interceptor>(Vl.a_2("FirebaseHttpLoggingInterceptor"), null, Interceptor::class),
            scope.a<JwtSigner>(null, null, JwtSigner::class),
            scope.a<HttpClientSettings>(null, null, HttpClientSettings::class),
            scope.a<UserSessionStore>(null, null, UserSessionStore::class),
            scope.a<LocationSource>(null, null, LocationSource::class),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: BasicOkHttpDefinition = BasicOkHttpDefinition()
    }
}
