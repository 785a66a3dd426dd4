package app.tracking.events


/**
 * Shuttle checkout screen event with no parameters.
 */
data object Checkout : MapState2.ScreenEvent("shuttle_checkout")
