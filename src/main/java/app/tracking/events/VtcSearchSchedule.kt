package app.tracking.events

/** Written from its caller (app.booking.ui.DispatchNoArgEvent): the taxi search's schedule (date and time) opened. */
data object VtcSearchSchedule : Tracker.Event("vtc_search_schedule")
