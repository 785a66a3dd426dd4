/*
 * Simple event that carries the scanned or typed text as a single parameter.
 */
package app.tracking.events

data class QrManualOk(val textScannedOrWritten: String) : Tracker.SimpleEvent(
    "qr_manual_ok",
    arrayOf(Tracker.EventParameter("ticket_id", textScannedOrWritten))
) {
    override fun toString() = "ValidationSuccess(textScannedOrWritten=$textScannedOrWritten)"
}
