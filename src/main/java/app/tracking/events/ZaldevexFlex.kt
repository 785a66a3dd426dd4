/*
 * A screen event that sets only section and extra; the omitted fields take their declared
 * defaults.
 */
package app.tracking.events

data object ZaldevexFlex : TrackerEvents.ScreenEvent(
    section = "zaldevex_card_info_flex_card_time",
    extra = "zaldevex_card_info_flex_card_close",
)
