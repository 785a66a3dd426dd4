package stopservice

/** The stop sheet's service (written from TransitStopBottomSheet, which injects it and hands it to its slots' `navigator:
 * Tracker`, which tracks the route and live-bus clicks): the app's tracker in Koin. */
typealias StopSheetService = app.tracking.events.Tracker
