package app.tracking.events


/**
 * Takes no parameters, so a single shared instance serves every send.
 */
data object WalkthroughPrimaryClick : MapState2.AnalyticsEvent(name = "shuttle_walkthrough_primary")
