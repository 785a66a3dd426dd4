/*
 * Passes each call to a single shared HttpLoggingInterceptor at BASIC level. It logs one-line
 * request and response summaries through CrashlyticsLogger.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Intercepts and logs network calls.
 */
object LoggingInterceptor : Interceptor {

    private val loggingInterceptor = HttpLoggingInterceptor(CrashlyticsLogger)
        .also { it.level = HttpLoggingInterceptor.Level.BASIC }

    override fun intercept(chain: Interceptor.Chain): Response {
        return loggingInterceptor.intercept(chain)
    }
}
