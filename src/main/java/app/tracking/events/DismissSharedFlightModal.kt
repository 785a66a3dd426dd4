/*
 * Singleton event with a fixed key and no toString override, so it prints its own name.
 */
package app.tracking.events

data object DismissSharedFlightModal : Tracker.Event("btn_door2gate_oview_find_mixcomp")
