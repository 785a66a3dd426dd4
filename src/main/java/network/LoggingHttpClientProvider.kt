/*
 * Lazily builds a minimal OkHttp builder with the logging DNS fallback, one caller-supplied
 * interceptor and a logging interceptor set to NONE. Callers still call build().
 */
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class LoggingHttpClientProvider(
    interceptor: Interceptor,
    applicationScope: HttpClientSettings
) {

    val client = lazy {
        OkHttpClient.Builder()
            .dns(LoggingFallbackDns())
            .addInterceptor(interceptor)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
    }
}
