package push

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.logging.AppLogger
import app.meep.data.sourcesImpl.android.notifications.SendTokenWorker
import contracts.LifecycleListener
import java.util.concurrent.TimeUnit

/**
 * Class that manages the SendTokenWorker.
 */
internal class SendTokenScheduler(private val workManager: WorkManager) : LifecycleListener {
    override fun onStart() {
        // Prunes finished work records through the work manager's task executor
        workManager.pruneWork()
    }

    override fun onStop() {
        // Logged as a warning, so the enqueue shows up in logs that filter out debug output.
        AppLogger.instance.logWarning("FCM Token - enqueueSendTokenWork()")
        // Only run with a connected network
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val sendTokenWorkRequest = OneTimeWorkRequest.Builder(SendTokenWorker::class.java)
            .setConstraints(constraints)
            // Initial delay of 10 seconds
            .setInitialDelay(10L, TimeUnit.SECONDS)
            // Exponential backoff starting at 10 seconds; the backoff is clamped to 10 s – 5 h.
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            // The tag lets all send-token work be looked up or cancelled together.
            .addTag("sendTokenWork")
            .build()
        // Enqueued under the fixed name "SendTokenWorker", so it is handled as unique work rather
        // than as an unrelated new request.
        workManager.enqueueUniqueWork("SendTokenWorker", ExistingWorkPolicy.REPLACE, sendTokenWorkRequest)
    }
}
