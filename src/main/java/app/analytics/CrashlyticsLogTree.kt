/*
 * Sends app log lines to Crashlytics and records some of them as non-fatal exceptions.
 */
package app.analytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import logger.Logger

class CrashlyticsLogTree(
    private val crashlytics: FirebaseCrashlytics
) : Logger.Tree() {

    override fun logToCrashlytics(message: String, priority: Int, throwable: Throwable?) {
        crashlytics.log(message)
        // Cancellation is ordinary coroutine control flow, so it is not reported even at ERROR
        // priority. Null throwables are skipped as well.
        if (priority == Log.ERROR && throwable !is CancellationException && throwable != null) {
            crashlytics.recordException(throwable)
        }
    }
}
