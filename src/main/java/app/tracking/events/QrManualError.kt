/*
 * Simple singleton event with a fixed key that prints as "ValidationError".
 */
package app.tracking.events

data object QrManualError : Tracker.SimpleEvent(
    "qr_manual_error",
) {
    override fun toString() = "ValidationError"
}
