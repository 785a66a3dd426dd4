/*
 * Sends OkHttp logging-interceptor output to Timber at debug level under the OkHttp tag.
 */
package network

import timber.log.Timber
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp")
        Timber.d(message)
    }
}
