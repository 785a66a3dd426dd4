package stopheader

/** The stop sheet's header presenter (written from TransitStopBottomSheet, which injects it and hands it to
 * selvoro.StopHeaderSlot's `presenter: AppConfiguration`): the app's configuration in Koin. */
typealias StopHeaderPresenter = app.settings.AppConfiguration
