/*
 * Tracker event "vtc_cancel_dialog_dismiss" without parameters; any instance equals any other
 * under a single fixed hash code, so the shared companion instance can be used throughout.
 */
package app.tracking.events

public class VtcCancelDialogDismiss : Tracker.Event(name = "vtc_cancel_dialog_dismiss") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is VtcCancelDialogDismiss
    }

    override fun hashCode(): Int = -26703863

    override fun toString(): String = "Dismiss"

    public companion object {
        public val instance: VtcCancelDialogDismiss = VtcCancelDialogDismiss()
    }
}
