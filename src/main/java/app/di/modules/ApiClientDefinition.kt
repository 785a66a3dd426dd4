package app.di.modules

import Ul.ParametersHolder
import Vl.StringQualifier
import Xl.Scope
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
        val url = scope.a<String>(StringQualifier("BaseUrl"), null, String::class)
        val httpClient = scope.a<OkHttpClient>(StringQualifier("BasicOkHTTP"), null, OkHttpClient::class)
        val json = scope.a<Moshi>(null, null, Moshi::class)
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(url)
            .addConverterFactory(k_2())
            .addConverterFactory(a_2(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
