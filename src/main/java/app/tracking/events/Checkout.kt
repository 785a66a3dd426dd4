package app.tracking.events

import app.state.MapState2

/**
 * Shuttle checkout screen event with no parameters.
 */
data object Checkout : MapState2.ScreenEvent("shuttle_checkout")
