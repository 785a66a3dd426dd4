/*
 * Extended event that pairs a name with the "flights_info_confirm_popup_time" section.
 */
package app.tracking.events

data object SharedConfirmFlightModal: Tracker.ExtendedEvent("src_door2gate_oview_find_mixcompdetail", section = "flights_info_confirm_popup_time")
