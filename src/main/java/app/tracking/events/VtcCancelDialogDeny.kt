/*
 * Data-free tracker event named "vtc_cancel_dialog_deny"; equals tests only the type and hashCode
 * returns one constant, so all instances are interchangeable with the companion instance.
 */
package app.tracking.events

public class VtcCancelDialogDeny : Tracker.Event(name = "vtc_cancel_dialog_deny") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is VtcCancelDialogDeny
    }

    override fun hashCode(): Int = 1616741602

    override fun toString(): String = "No"

    public companion object {
        public val instance: VtcCancelDialogDeny = VtcCancelDialogDeny()
    }
}
