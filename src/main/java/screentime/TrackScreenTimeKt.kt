/*
 * Composable that measures how long a screen is visible. It keeps one counter and one observer per
 * screen and attaches the observer to the current lifecycle. The disposable it returns detaches
 * the observer and flushes any open interval.
 */
package screentime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.meep.format.rememberTracker
import app.tracking.events.Tracker
import app.tracking.events.Tracker.ExtendedEvent

@Composable
public fun TrackScreenTime(
    screen: ExtendedEvent,
    analytics: Tracker = rememberTracker(),
) {
    // Keyed only on screen, so the counter keeps the analytics it was created with until screen
    // changes.
    val counter = remember(screen) { ScreenTimeCounter(screen, analytics) }
    val observer = remember(screen) { ScreenTimeObserver(counter) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // When lifecycle or screen changes, the previous result's dispose runs first and reports its
    // interval. A lifecycle that is already resumed replays ON_RESUME to the new observer, which
    // opens an interval at once.
    DisposableEffect(lifecycle, screen) {
        lifecycle.addObserver(observer)

        ScreenTimeDisposable(lifecycle, observer, counter)
    }
}
