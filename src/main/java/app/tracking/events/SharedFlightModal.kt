/*
 * Extended event that pairs a name with the "shared_flight_popup_time" section.
 */
package app.tracking.events

data object SharedFlightModal: Tracker.ExtendedEvent("src_door2gate_oview_find_mixcomp", section = "shared_flight_popup_time")
