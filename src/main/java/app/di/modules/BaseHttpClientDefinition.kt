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
 * Uses the unqualified OkHttpClient, unlike ApiClientDefinition, which asks for the "BasicOkHTTP"
 * one. Retrofit tries converter factories in the order added, so the scalars converter gets the first chance before
 * the json-backed one.
 */
val BaseHttpClientDefinition: Function2<Scope, ParametersHolder, Retrofit> =
    { scope, params ->
        val url = scope.get<String>(StringQualifier("BaseUrl"))
        val http = scope.get<OkHttpClient>()
        val json = scope.get<Moshi>()
        Retrofit.Builder()
            .client(http)
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(json))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
    }
