/*
 * Sends an analytics event when a favourites tab is selected directly. These events differ from
 * the swipe events in FavouriteTabIndexSelected.
 */
package favourites

import app.meep.common.models.favourites.FavouriteTab
import app.tracking.events.FavouritesPlaces
import app.tracking.events.FavouritesRoutes
import app.tracking.events.FavouritesTabStopsEvent
import app.tracking.events.Tracker

class FavouriteTabSelected(private val navigator: Tracker) :
    (FavouriteTab) -> Unit {
    override fun invoke(tab: FavouriteTab) {
        // Every tab must map to an event, so a new FavouriteTab entry needs a branch here.
        val event =
            when (tab) {
                FavouriteTab.Routes -> FavouritesRoutes
                FavouriteTab.Stops -> FavouritesTabStopsEvent
                FavouriteTab.Places -> FavouritesPlaces
            }
        navigator.trackEvent(event)
    }
}
