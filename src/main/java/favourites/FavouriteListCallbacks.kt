package favourites

import app.favourites.model.FavouritableRouteUI
import app.favourites.model.FavouritableStopUI

/*
 * The favourites lists' item callbacks, written from their callers (app.stops.ui.LoadingListLambda,
 * app.ui.zonelist.LoadingListContent), which hand them on as StopList's and RoutesGroupedByTransportMode's.
 */
typealias StopRefreshLauncher = (FavouritableStopUI) -> Unit
typealias StopSelectedHandler = (FavouritableStopUI) -> Unit
typealias OpenRouteDetailAction = (FavouritableRouteUI) -> Unit
typealias RouteSelectedHandler = (FavouritableRouteUI) -> Unit
