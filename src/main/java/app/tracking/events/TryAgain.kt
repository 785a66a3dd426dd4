package app.tracking.events

/**
 * Reported as promotions_try_again; carries no parameters.
 */
data object TryAgain : MapState2.AnalyticsEvent(name = "promotions_try_again")
