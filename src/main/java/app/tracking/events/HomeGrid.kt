/*
 * Parameterless singleton event for the home grid shuttle entry.
 */
package app.tracking.events

data object HomeGrid : Tracker.Event(name = "home_grid_shuttle")
