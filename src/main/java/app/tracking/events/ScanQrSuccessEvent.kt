/*
 * SimpleEvent for a successful QR read, sending the scanned or typed text unchanged as the
 * "ticket_id" parameter.
 */
package app.tracking.events

class ScanQrSuccessEvent(
    val textScannedOrWritten: String,
) : Tracker.SimpleEvent(
    name = "qr_scan_success",
    parameters = arrayOf(
        Tracker.EventParameter("ticket_id", textScannedOrWritten)
    ),
) {
    /**
     * Events are equal only when the texts match exactly, so differences in case or whitespace
     * make distinct events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanQrSuccessEvent) return false
        if (textScannedOrWritten != other.textScannedOrWritten) return false
        return true
    }

    override fun hashCode(): Int {
        return textScannedOrWritten.hashCode()
    }

    override fun toString(): String {
        return "ScanQrSuccess(textScannedOrWritten=$textScannedOrWritten)"
    }
}
