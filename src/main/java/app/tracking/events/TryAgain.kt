/*
 * A parameterless singleton analytics event; the default data-object toString prints TryAgain.
 */
package app.tracking.events

data object TryAgain : TrackerEvents.AnalyticsEvent(name = "promotions_try_again")
