/*
 * Names the ferry trip plan screen's tracking events and the screen itself. Each data object fixes
 * one name string for the Tracker base it extends, so callers pass the object rather than a raw
 * string. Every event name starts with trip_plan_, and the screen extends ExtendedEvent rather
 * than Event.
 */
package analytics

import app.tracking.events.Tracker

/** The ferry trip plan's tracked events (`app.ferry.tickets.TripPlanScreen`), sent through the app's [Tracker]. */
sealed class AnalyticsEvent(name: String) : Tracker.Event(name) {
    data object DateSelected : AnalyticsEvent("trip_plan_date_selected")
    data object DatePickerCancelled : AnalyticsEvent("trip_plan_date_picker_cancelled")
    data object TripTimeSelected : AnalyticsEvent("trip_plan_time_selected")
    data object TripTimeDropdownOpened : AnalyticsEvent("trip_plan_time_opened")
    data object OriginStopSelected : AnalyticsEvent("trip_plan_origin_selected")
    data object OriginDropdownOpened : AnalyticsEvent("trip_plan_origin_opened")
    data object DestinationStopSelected : AnalyticsEvent("trip_plan_destination_selected")
    data object DestinationDropdownOpened : AnalyticsEvent("trip_plan_destination_opened")
    /**
     * The passengers dialog has four separate names for opening, confirming, dismissing and
     * cancelling, so each way it closes is counted on its own.
     */
    data object PassengersDialogOpened : AnalyticsEvent("trip_plan_passengers_opened")
    data object PassengersConfirmed : AnalyticsEvent("trip_plan_passengers_confirmed")
    data object PassengersDialogDismissed : AnalyticsEvent("trip_plan_passengers_dismissed")
    data object PassengersDialogCancelled : AnalyticsEvent("trip_plan_passengers_cancelled")
}

/** The screens tracked by [utils.rememberAnalyticsTracker]. */
sealed class AnalyticsScreen(name: String) : Tracker.ExtendedEvent(name) {
    data object TripPlan : AnalyticsScreen("trip_plan")
}
