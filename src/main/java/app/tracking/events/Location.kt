/*
 * Parameterless Tracker.Event singleton sent under the my-location event name.
 */
package app.tracking.events

data object Location : Tracker.Event(name = "otg_my_location")
