/*
 * Defines a singleton screen event that passes shuttle_book as its only constructor argument.
 */
package app.tracking.events


data object Book : TrackerEvents.ScreenEvent("shuttle_book")
