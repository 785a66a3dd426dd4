/*
 * Sends the services updates screen's clicks as tracking events through one Tracker, which
 * rememberScreenTracker builds from the screen's own event.
 */
package app.meep.servicesupdates

import android.content.Context
import androidx.compose.runtime.Composable
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab
import app.meep.format.rememberTracker
import app.tracking.events.MoreInfoClick
import app.tracking.events.ServiceDisruptionAll
import app.tracking.events.ServiceDisruptionBack
import app.tracking.events.ServiceDisruptionFavourites
import app.tracking.events.Tracker

/** The screen's tracker (written from its caller, the services updates list): its clicks as the app's events. */
class ScreenTracker(private val tracker: Tracker) {
    fun trackServiceUpdateClick(serviceUpdateId: String) = tracker.trackEvent(MoreInfoClick)

    fun trackBackClick() = tracker.trackEvent(ServiceDisruptionBack.instance)

    /**
     * This when is an expression, so every tab must map to one event: All to ServiceDisruptionAll,
     * Favourites to ServiceDisruptionFavourites.
     */
    fun trackTabClick(context: Context, tab: ServicesUpdatesTab) = tracker.trackEvent(
        when (tab) {
            ServicesUpdatesTab.All -> ServiceDisruptionAll.instance
            ServicesUpdatesTab.Favourites -> ServiceDisruptionFavourites.instance
        }
    )
}

/**
 * Builds a ScreenTracker on each composition around the tracker that rememberTracker gives for the
 * screen's event, such as ServiceDisruptionViewEvent for ServicesUpdates.
 */
@Composable
fun rememberScreenTracker(screen: TrackedScreen): ScreenTracker = ScreenTracker(rememberTracker(screen.event))
