/*
 * Turns lifecycle events into screen-time intervals on a shared counter. ON_RESUME reports any
 * interval left open and then opens a fresh one, ON_PAUSE reports and closes the open interval,
 * and every other event is ignored. A startMillis of 0 marks that no interval is open.
 */
package screentime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Instant

internal class ScreenTimeObserver(
    val counter: ScreenTimeCounter,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A resume that finds an interval still open reports it before restarting, so that
                // stretch of time is not dropped.
                if (counter.startMillis != 0L) {
                    val now = Instant.now()

                    val duration = now.toEpochMilli() - counter.startMillis

                    counter.analytics.trackScreenDuration(counter.screen, duration)

                    counter.startMillis = 0
                }

                counter.startMillis = Instant.now().toEpochMilli()
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Example: resumed at 1000 ms and paused at 4000 ms reports 3000 and clears
                // startMillis, so a repeated pause reports nothing.
                if (counter.startMillis != 0L) {
                    val now = Instant.now()

                    val duration = now.toEpochMilli() - counter.startMillis

                    counter.analytics.trackScreenDuration(counter.screen, duration)

                    counter.startMillis = 0
                }
            }

            else -> {}
        }
    }

}
