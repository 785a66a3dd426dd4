/*
 * Comparator that orders routes by the position of their transport mode in
 * TransportModes.transportModes.
 */
package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI
import app.favourites.model.TransportModes

class TransportModeComparator : Comparator<FavouritableRouteUI> {
    override fun compare(a: FavouritableRouteUI, b: FavouritableRouteUI): Int {
        // A mode missing from that list gets index -1, so it sorts ahead of every listed mode;
        // modes at positions 0 and 2 compare as negative.
        return compareValues(
            TransportModes.transportModes.indexOf(a.route.transportMode),
            TransportModes.transportModes.indexOf(b.route.transportMode)
        )
    }
}
