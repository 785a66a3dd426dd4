package app.di7

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import app.modules.SingleFactories
import app.network2.AuthInterceptor
import app.network2.SignupOriginInterceptor
import network.HttpClientSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object NetworkModule {
    /**
     * Module handle built from NetworkModuleDefinition, which registers the interceptors, the
     * settings and three OkHttpClient variants.
     */
    val networkModule: Module =
        Yl.a_2.a(
            NetworkModule.NetworkModuleDefinition.instance,
        )

    /**
     * Three OkHttpClient singletons share a type and are told apart only by qualifier: none,
     * "BasicOkHTTP" and "ThirdPartyOkHttpClient". Adding another unqualified OkHttpClient would
     * collide with the Firebase client.
     */
    class NetworkModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Every definition here is a singleton, so each interceptor and client is built at
            // most once.
            val kind = Ql.c_2.Singleton
            val rootQualifier = Wl.b_2.c
            val authInterceptorFactory = SingleFactories.create(Ql.a_2(rootQualifier, AuthInterceptor::class, null, FavouritesViewModel.instance, kind, emptyList()), module)
            // When the module creates its singletons at start, each factory is also kept as an eager instance
            val createdAtStart = module.a
            // The flag is read once, so all seven factories follow the same eager-or-lazy choice.
            if (createdAtStart) {
                module.c.add(authInterceptorFactory)
            }

            // The qualifier string must match exactly the one the three client definitions use to
            // look this interceptor up.
            val loggingInterceptorFactory = SingleFactories.create(Ql.a_2(rootQualifier, Interceptor::class, StringQualifier("FirebaseHttpLoggingInterceptor"), BookingUiState.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(loggingInterceptorFactory)
            }
            val signupOriginFactory = SingleFactories.create(Ql.a_2(rootQualifier, SignupOriginInterceptor::class, null, ChangeFlags.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(signupOriginFactory)
            }
            val settingsFactory = SingleFactories.create(Ql.a_2(rootQualifier, HttpClientSettings::class, null, ActionHandler.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(settingsFactory)
            }
            // Registered without a qualifier, so a plain OkHttpClient lookup returns this client.
            val firebaseClientFactory = SingleFactories.create(Ql.a_2(rootQualifier, OkHttpClient::class, null, FirebaseOkHttpDefinition.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(firebaseClientFactory)
            }
            val basicClientFactory = SingleFactories.create(Ql.a_2(rootQualifier, OkHttpClient::class, StringQualifier("BasicOkHTTP"), BasicOkHttpDefinition.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(basicClientFactory)
            }
            val thirdPartyClientFactory = SingleFactories.create(Ql.a_2(rootQualifier, OkHttpClient::class, StringQualifier("ThirdPartyOkHttpClient"), ThirdPartyOkHttpDefinition.instance, kind, emptyList()), module)
            if (createdAtStart) {
                module.c.add(thirdPartyClientFactory)
            }
        }

        companion object {
            val instance: NetworkModuleDefinition = NetworkModuleDefinition()
        }
    }
}
