/*
 * Ties a ScreenTimeCounter to a lifecycle once registered as an observer. It starts counting on
 * resume and stops on pause, so only resumed time is counted.
 */
package app.meep.common.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import screentime.ScreenTimeCounter

class ScreenTimeCounterLifecycleObserver(private val screenTimeCounterAnalytics: ScreenTimeCounter) : LifecycleObserver {

    /**
     * The method names say fragment, but this works with any LifecycleOwner it is added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onFragmentResume() {
        screenTimeCounterAnalytics.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onFragmentPause() {
        screenTimeCounterAnalytics.stop()
    }
}
