/*
 * A parameterless analytics event; as a data object it has exactly one shared instance.
 */
package app.tracking.events

data object CloseInfoOk : TrackerEvents.AnalyticsEvent(name = "btn_own_card_close_info_ok")
