package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import bm.Retrofit
import em.a_2
import fm.k_2
import network.resource.ResourceCallAdapterFactory
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

/**
 * Same as BaseHttpClientDefinition except the client comes from the "BasicOkHTTP" qualifier; both
 * read "BaseUrl". Converter order matters: Retrofit asks k_2 before the json-backed a_2, and every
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
            .addConverterFactory(k_2())
            .addConverterFactory(a_2(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
