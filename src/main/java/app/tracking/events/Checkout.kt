/*
 * Defines a singleton screen event that passes shuttle_checkout as its only constructor argument.
 */
package app.tracking.events


data object Checkout : TrackerEvents.ScreenEvent("shuttle_checkout")
