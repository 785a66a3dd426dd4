/*
 * Tracker event named "marker_error_cancel", built from its name alone.
 */
package app.tracking.events

data object ErrorCancel: Tracker.Event("marker_error_cancel")
