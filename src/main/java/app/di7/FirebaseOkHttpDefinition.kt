/*
 * Builds the unqualified OkHttpClient binding from NetworkModule by passing nine
 * container-resolved dependencies to AuthenticatedHttpClientProvider. These include the auth and
 * signup-origin interceptors registered next to it, and the same "FirebaseHttpLoggingInterceptor"
 * singleton that the other two clients use.
 */
package app.di7

import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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

class FirebaseOkHttpDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): OkHttpClient {
        // This takes the five dependencies the basic client takes, plus AuthInterceptor,
        // SignupOriginInterceptor, AuthEventSource and AccessTokenStore; any get whose type is
        // unbound throws, and then no client is built.
        return AuthenticatedHttpClientProvider(
            scope.get<AuthInterceptor>(),
            scope.get<SignupOriginInterceptor>(),
            scope.get<Interceptor>(StringQualifier("FirebaseHttpLoggingInterceptor")),
            scope.get<AuthEventSource>(),
            scope.get<JwtSigner>(),
            scope.get<HttpClientSettings>(),
            scope.get<UserSessionStore>(),
            scope.get<LocationSource>(),
            scope.get<AccessTokenStore>(),
        ).client
            .value
            .build()
    }

    companion object {
        val instance: FirebaseOkHttpDefinition = FirebaseOkHttpDefinition()
    }
}
