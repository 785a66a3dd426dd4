/*
 * Tracker event that forwards the enable string unchanged as the "enable" parameter; equality and
 * hashCode depend only on that string, so events with the same text are equal and hash alike.
 */
package app.tracking.events

public class NewPasswordToggle(
    public val enable: String
) : Tracker.Event(
    name = "reset_pass_new_pass_toggle",
    parameters = arrayOf(
        Tracker.EventParameter("enable", enable)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordToggle) return false
        return enable == other.enable
    }

    override fun hashCode(): Int = enable.hashCode()

    override fun toString(): String = "NewPasswordToogle(enable=$enable)"
}
