/*
 * Parameterless tracker event "reset_pass_email_back"; equality checks only the class and hashCode
 * is fixed, so the companion instance stands in for any new one.
 */
package app.tracking.events

public class ResetPassEmailBack : Tracker.Event(name = "reset_pass_email_back") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResetPassEmailBack
    }

    override fun hashCode(): Int = -1311170040

    override fun toString(): String = "Back"

    public companion object {
        public val instance: ResetPassEmailBack = ResetPassEmailBack()
    }
}
