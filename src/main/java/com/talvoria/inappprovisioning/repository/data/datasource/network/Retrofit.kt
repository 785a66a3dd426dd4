package com.talvoria.inappprovisioning.repository.data.datasource.network

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.google.gson.Gson
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit as Retrofit2

internal object Retrofit {

    private var okHttpClient: OkHttpClient? = null

    val logging: HttpLoggingInterceptor by lazy {
        // Bodies and headers carry tokens and one-time codes, so only request and response lines are logged
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    /**
     * Create a Retrofit class instance
     * @param networkConnectionInterceptor: Interceptor needed in Retrofit instance to check for internet connection when
     * any request api is done.
     * @param baseUrl: Domain url
     */
    fun createInstance(networkConnectionInterceptor: NetworkConnectionInterceptor, baseUrl:String) : Retrofit2 {
        // The client is built once and reused; later calls keep the first interceptor and ignore
        // the one passed in.
        okHttpClient = okHttpClient ?: OkHttpClient.Builder().run{
            addInterceptor(logging)
            // Logging and connectivity are both application interceptors and logging is added first, so the
            // log shows the request even when the connectivity check fails.
            addInterceptor(networkConnectionInterceptor)
            // Three minutes on each of read, connect and write lets one request wait up to several
            // minutes before failing.
            readTimeout( 3, TimeUnit.MINUTES)
            connectTimeout( 3, TimeUnit.MINUTES)
            writeTimeout( 3, TimeUnit.MINUTES)
            run{
                build()
            }
        }
        // Converter order matters: AddressText is asked first, and Gson, which accepts any type,
        // must stay last.
        return Retrofit2.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient!!)
            .build()
    }

}
