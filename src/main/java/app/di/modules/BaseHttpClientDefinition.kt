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
 * Uses the unqualified OkHttpClient, unlike ApiClientDefinition, which asks for the "BasicOkHTTP"
 * one. Retrofit tries converter factories in the order added, so k_2 gets the first chance before
 * the json-backed a_2.
 */
val BaseHttpClientDefinition: Function2<Scope, ParametersHolder, Retrofit> =
    { scope, params ->
        val url = scope.a<String>(StringQualifier("BaseUrl"), null, String::class)
        val http = scope.a<OkHttpClient>(null, null, OkHttpClient::class)
        val json = scope.a<Moshi>(null, null, Moshi::class)
        Retrofit.Builder()
            .client(http)
            .baseUrl(url)
            .addConverterFactory(k_2())
            .addConverterFactory(a_2(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
