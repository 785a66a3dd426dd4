/*
 * Ends screen-time tracking when a Compose effect leaves. It detaches the lifecycle observer, then
 * reports and closes any interval that the shared counter still holds open.
 */
package screentime

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import java.time.Instant

internal class ScreenTimeDisposable(
    val lifecycle: Lifecycle,
    val observer: ScreenTimeObserver,
    val counter: ScreenTimeCounter,
) : DisposableEffectResult {

    override fun dispose() {
        // Detaching first means no later ON_RESUME can reopen an interval after this final report.
        lifecycle.removeObserver(observer)

        if (counter.startMillis != 0L) {
            val now = Instant.now()

            val duration = now.toEpochMilli() - counter.startMillis

            counter.analytics.trackScreenDuration(counter.screen, duration)

            counter.startMillis = 0
        }
    }

}
