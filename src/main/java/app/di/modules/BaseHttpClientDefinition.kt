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
 * Uses the unqualified OkHttpClient, unlike ApiClientDefinition, which asks for the "BasicOkHTTP"
 * one. Retrofit tries converter factories in the order added, so k_2 gets the first chance before
 * the json-backed a_2.
 */
val BaseHttpClientDefinition: Function2<Scope, ParametersHolder, Retrofit> =
    { scope, params ->
        val url = scope.get<String>(StringQualifier("BaseUrl"))
        val http = scope.get<OkHttpClient>()
        val json = scope.get<Moshi>()
        Retrofit.Builder()
            .client(http)
            .baseUrl(url)
            .addConverterFactory(k_2())
            .addConverterFactory(a_2(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
