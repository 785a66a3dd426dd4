/*
 * Builds the "ThirdPartyOkHttpClient" binding through LoggingHttpClientProvider with only the
 * shared logging interceptor and the client settings. Unlike the other two clients, it gets no
 * JwtSigner, session store or location source.
 */
package app.di7

import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import network.HttpClientSettings
import network.LoggingHttpClientProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ThirdPartyOkHttpDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): OkHttpClient {
        return LoggingHttpClientProvider(
            scope.get<Interceptor>(StringQualifier("FirebaseHttpLoggingInterceptor")),
            scope.get<HttpClientSettings>(),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: ThirdPartyOkHttpDefinition = ThirdPartyOkHttpDefinition()
    }
}
