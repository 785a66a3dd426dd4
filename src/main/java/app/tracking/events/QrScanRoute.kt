/*
 * Screen event qr_scan_init that also passes the section qr_scan_time; logs show QrScan.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.ScreenEvent

data object QrScanRoute : ScreenEvent("qr_scan_init", section = "qr_scan_time") {
    override fun toString(): String = "QrScan"
}
