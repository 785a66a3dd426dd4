package app.markers

/**
 * The home map's markers and the selected one: the map state that the home's view model keeps (its `markers` and
 * `selectedMarker`, as `TransitSelectionEffect` reads the same state under its own name).
 */
typealias MarkerSelection = map.MapState
