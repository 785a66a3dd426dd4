package config

/**
 * Keys of the app's shown-once settings (timetable.FerryTimetableRepository's `loadReserve(key, shown)` marks one shown),
 * written from its one caller: app.settings.state.SettingsViewModel, which marks the contactless card's onboarding shown.
 */
object SettingsKeys {
    const val KEY = "renrinex_onboarding"
}
