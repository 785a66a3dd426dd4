/*
 * Simple singleton event with a fixed key that prints as "ScanQr".
 */
package app.tracking.events

data object QrScan : Tracker.SimpleEvent(
    "qr_scan",
) {
    override fun toString() = "ScanQr"
}
