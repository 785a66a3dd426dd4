package com.talvoria.inappprovisioning.repository.data.datasource.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor class that check if there is internet connection before make a request to apis
 * extends from [Interceptor]
 * @param context
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {
    private val applicationContext = context.applicationContext

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isNetowrkAvailable(): Boolean {
        return (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?).let { connectivityManager ->
            connectivityManager?.run {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.run { hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }
                    ?: false
            } ?:true
        }
    }

    /**
     * Override [Interceptor] intercept function
     * Intercepts and check if there is a existing internet connection before make the request
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
         chain.request().let {
            // The IOException thrown here is caught by UseCaseUtils.createResponse and turned into
            // an ERROR resource with message "exception_network".
            if (isNetowrkAvailable()) chain.proceed(it)
            else throw IOException("exception_network")
        }
}
