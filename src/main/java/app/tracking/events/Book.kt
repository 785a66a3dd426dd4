package app.tracking.events


/**
 * Shuttle booking screen event with no parameters.
 */
data object Book : MapState2.ScreenEvent("shuttle_book")
