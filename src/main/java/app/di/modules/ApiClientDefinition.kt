package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import network.resource.ResourceCallAdapterFactory
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

/**
 * Same as BaseHttpClientDefinition except the client comes from the "BasicOkHTTP" qualifier; both
 * read "BaseUrl". Converter order matters: Retrofit asks the scalars converter before the json-backed one, and every
 * call goes through ResourceCallAdapterFactory.
 */
val ApiClientDefinition: Function2<Scope, ParametersHolder, Retrofit> =
    { scope, params ->
        val url = scope.get<String>(StringQualifier("BaseUrl"))
        val httpClient = scope.get<OkHttpClient>(StringQualifier("BasicOkHTTP"))
        val json = scope.get<Moshi>()
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
