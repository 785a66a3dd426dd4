/*
 * Tracker event named "reset_pass_new_resend_code" with no data; every instance equals every other
 * and returns the same hash code, so one shared instance covers all uses.
 */
package app.tracking.events

public class ResetPassNewResendCode : Tracker.Event(name = "reset_pass_new_resend_code") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResetPassNewResendCode
    }

    override fun hashCode(): Int = 117711435

    override fun toString(): String = "ResendCode"

    public companion object {
        public val instance: ResetPassNewResendCode = ResetPassNewResendCode()
    }
}
