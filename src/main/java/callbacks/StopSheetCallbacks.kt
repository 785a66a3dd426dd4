package callbacks

import favourites.nav.OpenRouteLambda
import favourites.nav.OpenSearchLambda
import favourites.nav.OpenTimetableLambda
import favourites.nav.RouteDetailArgsSink
import favourites.nav.SetSearchOriginLambda
import favourites.nav.SetTimetableStopLambda

/*
 * The stop map's callbacks (app.stops.ui.showSelreNo, showSingleItem), written from their callers: the sheet content
 * (app.stops.ui.DynamicallySizedSheetContent) hands each on as the favourites graph's lambda of that place.
 */
typealias ScaffoldCallback = () -> Unit
typealias LineSelectionCallback = OpenTimetableLambda
typealias FavouriteToggleCallback = OpenRouteLambda
typealias AlertsCallback = SetSearchOriginLambda
typealias StopEventCallback = OpenSearchLambda
typealias DirectionsCallback = SetTimetableStopLambda
typealias DismissCallback = RouteDetailArgsSink
