/*
 * Sends a swipe analytics event when a favourites tab is reached by index.
 */
package favourites

import app.meep.common.models.favourites.FavouriteTab
import app.tracking.events.FavouritesSwipePlacesEvent
import app.tracking.events.FavouritesSwipeRoutesEvent
import app.tracking.events.FavouritesSwipeStops
import app.tracking.events.Tracker

class FavouriteTabIndexSelected(private val navigator: Tracker) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index follows the declaration order of FavouriteTab.entries; an index outside 0
        // until entries.size throws IndexOutOfBoundsException.
        val tab = FavouriteTab.entries[index]
        val event =
            when (tab) {
                FavouriteTab.Routes -> FavouritesSwipeRoutesEvent
                FavouriteTab.Stops -> FavouritesSwipeStops
                FavouriteTab.Places -> FavouritesSwipePlacesEvent
            }
        navigator.trackEvent(event)
    }
}
