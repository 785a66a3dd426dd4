package push

import V2.a_2
import V2.d_2
import V2.l_2
import V2.m_2
import V2.o_2
import W2.B_2
import W2.O_2
import app.logging.AppLogger
import app.meep.data.sourcesImpl.android.notifications.SendTokenWorker
import contracts.LifecycleListener
import e3.z_2
import f3.c_2
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Class that manages the SendTokenWorker.
 */
internal class SendTokenScheduler(private val workManager: O_2) : LifecycleListener {
    override fun onStart() {
        // Hands a task bound to this work manager to its task executor
        workManager.d.d(c_2(workManager))
    }

    override fun onStop() {
        // Logged as a warning, so the enqueue shows up in logs that filter out debug output.
        AppLogger.instance.logWarning("FCM Token - enqueueSendTokenWork()")
        // Only run with a connected network
        val constraints = d_2(m_2.CONNECTED, false, false, false, false, -1L, -1L, emptySet())

        val sendTokenWorkRequestBuilder = o_2.a_2(SendTokenWorker::class.java)
        sendTokenWorkRequestBuilder.c.j = constraints
        val unit = TimeUnit.SECONDS
        // Initial delay of 10 seconds
        sendTokenWorkRequestBuilder.c.g = unit.toMillis(10L)
        val workSpec = sendTokenWorkRequestBuilder.c
        // The initial delay is added to the current time, so a delay near Long.MAX_VALUE would
        // overflow the scheduled run time.
        require(Long.MAX_VALUE - System.currentTimeMillis() > workSpec.g) {
            "The given initial delay is too large and will cause an overflow!"
        }
        // Exponential backoff starting at 10 seconds
        sendTokenWorkRequestBuilder.a = true
        workSpec.l = a_2.EXPONENTIAL
        val backoffDelay = unit.toMillis(10L)
        if (backoffDelay > 18000000L) {
            l_2.d().g(z_2.x_3, "Backoff delay duration exceeds maximum value")
        }
        if (backoffDelay < 10000L) {
            l_2.d().g(z_2.x_3, "Backoff delay duration less than minimum value")
        }
        // The backoff is clamped to 10 s – 5 h (10000–18000000 ms); 10 s sits exactly on the lower
        // bound, so neither warning fires.
        workSpec.m = backoffDelay.coerceIn(10000L, 18000000L)
        // The tag lets all send-token work be looked up or cancelled together.
        sendTokenWorkRequestBuilder.d.add("sendTokenWork")
        val sendTokenWorkRequest = sendTokenWorkRequestBuilder.a() as o_2
        // Enqueued under the fixed name "SendTokenWorker", so it is handled as unique work rather
        // than as an unrelated new request.
        B_2(workManager, "SendTokenWorker", Collections.singletonList(sendTokenWorkRequest)).d()
    }
}
