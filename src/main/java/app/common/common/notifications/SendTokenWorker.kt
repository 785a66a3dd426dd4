/*
 * Runs as a WorkManager job that makes sure the token held by the token repository has been sent.
 * If the stored token is already marked sent, it succeeds at once; otherwise it asks the sync
 * service's token sender to send it and re-reads the repository, judging the result only by the
 * sent flag. An unsent token or any exception returns retry, so WorkManager schedules another
 * attempt.
 */
package app.common.common.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sync.SyncService
import app.auth.api.TokenRepository

class SendTokenWorker(
    context: Context, workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val syncService: SyncService by inject()
    private val tokenRepository: TokenRepository by inject()

    override suspend fun doWork(): Result {
        return try {
            Logger.info("SendTokenWorker: Trying to send firebase token")
            val token = tokenRepository.getFirebaseToken()
            // A null token does not count as done and falls through to a send attempt.
            if (token != null && token.sent) {
                Logger.debug("SendTokenWorker: Token was sent before")
                return Result.success()
            }
            syncService.tokenSender.send(false)
            val postTokenToServer = tokenRepository.getFirebaseToken()
            if (postTokenToServer != null && postTokenToServer.sent) {
                Result.success()
            } else {
                Logger.warning("SendTokenWorker: Token send failed")
                Result.retry()
            }
        } catch (e: Exception) {
            Logger.error("SendTokenWorker", e)
            Result.retry()
        }
    }
}
