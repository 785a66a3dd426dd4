/*
 * Declares the Koin networking module: three interceptors, shared client settings, and three
 * OkHttpClient singletons told apart by qualifier.
 */
package app.di7

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import app.network2.AuthInterceptor
import app.network2.SignupOriginInterceptor
import network.HttpClientSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object NetworkModule {
    val networkModule: Module =
        module(moduleDeclaration = NetworkModule.NetworkModuleDefinition.instance)

    class NetworkModuleDefinition : Function1<Module, Unit> {
        // Call order here does not matter, because Koin resolves each dependency when a binding is
        // first requested, not when it is registered.
        override fun invoke(module: Module) {
            module.single<AuthInterceptor>(definition = RepositoryDefinition)

            // This qualifier string must match, character for character, the one each client
            // definition passes to get.
            module.single<Interceptor>(StringQualifier("FirebaseHttpLoggingInterceptor"), definition = ConstantDefinition)
            module.single<SignupOriginInterceptor>(definition = StoreDefinition)
            module.single<HttpClientSettings> { HttpClientSettings() }
            module.single<OkHttpClient>(definition = FirebaseOkHttpDefinition.instance)
            // Consumers choose a client by qualifier; a lookup with no qualifier gets the
            // authenticated client from the line above.
            module.single<OkHttpClient>(StringQualifier("BasicOkHTTP"), definition = BasicOkHttpDefinition.instance)
            module.single<OkHttpClient>(StringQualifier("ThirdPartyOkHttpClient"), definition = ThirdPartyOkHttpDefinition.instance)
        }

        companion object {
            val instance: NetworkModuleDefinition = NetworkModuleDefinition()
        }
    }
}
