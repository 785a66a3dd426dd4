/*
 * Singleton SimpleEvent with only a name; equality is identity, and hashCode returns a fixed
 * constant.
 */
package app.tracking.events

object ScanQrErrorEvent : Tracker.SimpleEvent(
    name = "qr_scan_error",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanQrErrorEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 725802833
    }

    override fun toString(): String {
        return "ScanQrError"
    }
}
