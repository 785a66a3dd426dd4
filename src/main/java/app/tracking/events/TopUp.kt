/*
 * Defines a singleton screen event that supplies only its section, mycards_topup_voucher_time, by
 * name.
 */
package app.tracking.events


data object TopUp : TrackerEvents.ScreenEvent(section = "mycards_topup_voucher_time")
