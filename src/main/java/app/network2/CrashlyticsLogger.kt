/*
 * Forwards each HTTP log line to the Crashlytics custom log; LoggingInterceptor's
 * HttpLoggingInterceptor writes through it.
 */
package app.network2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs network calls to Crashlytics.
 */
object CrashlyticsLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
