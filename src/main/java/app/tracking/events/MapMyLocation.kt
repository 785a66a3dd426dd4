package app.tracking.events

/** The map's my-location button was tapped (written from its caller, app.campaign.viewmodel.DismissAction). */
data object MapMyLocation : TrackerEvents.AnalyticsEvent(name = "map_my_location")
