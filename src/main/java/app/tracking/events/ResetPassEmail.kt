/*
 * Extended tracker event that sets a name and a section but no subsection; it carries no fields,
 * so all instances compare equal and hash to one constant.
 */
package app.tracking.events

public class ResetPassEmail : Tracker.ExtendedEvent(
    name = "reset_pass_email",
    section = "reset_pass_email_time"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResetPassEmail
    }

    override fun hashCode(): Int = 278378499

    override fun toString(): String = "RequestEmail"

    public companion object {
        public val instance: ResetPassEmail = ResetPassEmail()
    }
}
