/*
 * Koin definition that builds a Retrofit on the OkHttpClient qualified as ThirdPartyOkHttpClient,
 * with scalar and Moshi converters and the Resource call adapter.
 */
package app.di.modules

import network.resource.ResourceCallAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

internal object ThirdPartyOkHttpClientDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val client = scope.get<OkHttpClient>(named("ThirdPartyOkHttpClient"))
        val moshi = scope.get<Moshi>()

        // The lazy value is read at once below, so each invocation makes a new builder and nothing
        // is deferred or shared.
        val delegate = lazy {
            Retrofit
                .Builder()
                .callFactory(client)
                .baseUrl("http://localhost")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResourceCallAdapterFactory())
        }
        // Retrofit tries converter factories in the order added, so Scalars handles String and
        // primitive bodies before Moshi.
        return delegate.value.build()
    }
}
