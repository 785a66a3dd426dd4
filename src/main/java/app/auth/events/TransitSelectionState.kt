package app.auth.events

/** The add-stops screen's up (written from its caller, app.stops.ui.StopContentLambda, which hands it on as FavouriteStopsScreen's). */
typealias TransitSelectionState = () -> Unit
