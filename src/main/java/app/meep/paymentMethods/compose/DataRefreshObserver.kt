/*
 * Calls refresh on the given DataRefresher on every ON_RESUME event of the lifecycle it is added
 * to.
 */
package app.meep.paymentMethods.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import refresh.DataRefresher

class DataRefreshObserver(private val refresher: DataRefresher) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refresher.refresh()
    }
}
