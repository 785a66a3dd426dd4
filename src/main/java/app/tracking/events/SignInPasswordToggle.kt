/*
 * Event that forwards its enable string unchanged as the enable parameter; toString embeds the
 * same value.
 */
package app.tracking.events

data class SignInPasswordToggle(val enable: String) : Tracker.Event(
    "sign_in_pass_toggle",
    arrayOf(
        Tracker.EventParameter("enable", enable),
    ),
) {
    override fun toString(): String {
        return "PasswordToogle(enable=$enable)"
    }
}
