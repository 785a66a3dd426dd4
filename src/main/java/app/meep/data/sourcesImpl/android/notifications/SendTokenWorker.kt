/*
 * Runs as a WorkManager coroutine worker that makes sure a saved Firebase token ends up marked as
 * sent. It reads the saved token through one Koin-injected suspend function and returns success at
 * once if that token is already sent. Otherwise it calls the second injected function, ignores its
 * result, and reads the saved token again to decide the outcome.
 */
package app.meep.data.sourcesImpl.android.notifications

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.logging.AppLogger
import app.meep.domain.models.firebase.FirebaseToken

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

class SendTokenWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {
    /**
     * Each source is resolved lazily by this string qualifier, so a missing Koin registration
     * throws inside doWork's try and yields failure.
     */
    private val savedTokenQualifier = qualifier("GetSavedFirebaseToken")
    private val savedTokenSource: suspend () -> FirebaseToken? by inject(qualifier = savedTokenQualifier)

    private val fcmTokenQualifier = qualifier("GetFcmTokenAndSend")
    private val fcmTokenSource: suspend () -> FirebaseToken? by inject(qualifier = fcmTokenQualifier)

    override suspend fun doWork(): Result {
        return try {
            AppLogger.instance.debug("SendTokenWorker: Trying to send firebase token")
            val savedToken = savedTokenSource()
            // A null token or one with sent false falls through to a new attempt.
            if (savedToken != null && savedToken.sent) {
                AppLogger.instance.info("SendTokenWorker: Token was sent before")
                return Result.success()
            }

            fcmTokenSource()
            // Read the saved token again to see whether the send succeeded
            val newToken = savedTokenSource()
            if (newToken != null && newToken.sent) {
                Result.success()
            } else {
                AppLogger.instance.logVerbose("SendTokenWorker: Token send failed")
                // Result.failure() means WorkManager will not retry this work.
                Result.failure()
            }
        } catch (e: Exception) {
            AppLogger.instance.logError(TAG, e)
            Result.failure()
        }
    }

    companion object {
        const val TAG = "SendTokenWorker"
    }
}
