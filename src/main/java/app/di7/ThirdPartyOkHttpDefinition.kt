package app.di7

import network.HttpClientSettings
import network.LoggingHttpClientProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttpClient qualified "ThirdPartyOkHttpClient". It uses only logging and settings,
 * so no session or auth state is attached.
 */
class ThirdPartyOkHttpDefinition : Function2<Xl.b_2, Ul.a_2, OkHttpClient> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): OkHttpClient {
        // This reuses the same qualified logging interceptor singleton as the other two clients.
        return LoggingHttpClientProvider(
            scope.a<Interceptor>(Vl.a_2("FirebaseHttpLoggingInterceptor"), null, Interceptor::class),
            scope.a<HttpClientSettings>(null, null, HttpClientSettings::class),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: ThirdPartyOkHttpDefinition = ThirdPartyOkHttpDefinition()
    }
}
