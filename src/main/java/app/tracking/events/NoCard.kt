/*
 * Extended event singleton that names only its event and passes no parameters.
 */
package app.tracking.events

data object NoCard : Tracker.ExtendedEvent(name = "src_free_travel_no_lottery_card")
