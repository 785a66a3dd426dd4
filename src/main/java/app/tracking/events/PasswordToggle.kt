/*
 * Defines an analytics event named sign_up_data_pass_toggle, whose single parameter is built from
 * the enable string.
 */
package app.tracking.events


data class PasswordToggle(val enable: String) : TrackerEvents.AnalyticsEvent(
    name = "sign_up_data_pass_toggle",
    parameters = arrayOf(EventParameters.create(enable, "enable", "enable", enable))
) {
    override fun toString() = "PasswordToogle(enable=$enable)"
}
