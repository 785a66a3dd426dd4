package app.tracking.events

import app.state.MapState2

/**
 * Shuttle booking screen event with no parameters.
 */
data object Book : MapState2.ScreenEvent("shuttle_book")
