/*
 * Builds the OkHttpClient that NetworkModule binds under "BasicOkHTTP" from five dependencies
 * resolved from the Koin container, one of them the logging interceptor that the other two clients
 * also use.
 */
package app.di7

import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.UserSessionStore
import jwt.JwtSigner
import location.LocationSource
import network.HttpClientProvider
import network.HttpClientSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class BasicOkHttpDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): OkHttpClient {
        // Each call makes a fresh HttpClientProvider and builds its client value into the result;
        // under the single registration this happens once per container.
        return HttpClientProvider(
            scope.get<Interceptor>(StringQualifier("FirebaseHttpLoggingInterceptor")),
            scope.get<JwtSigner>(),
            scope.get<HttpClientSettings>(),
            scope.get<UserSessionStore>(),
            scope.get<LocationSource>(),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: BasicOkHttpDefinition = BasicOkHttpDefinition()
    }
}
