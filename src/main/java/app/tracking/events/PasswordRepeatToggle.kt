/*
 * Defines an analytics event named sign_up_data_pass_repeat_toggle, whose single parameter is
 * built from the enable string.
 */
package app.tracking.events


data class PasswordRepeatToggle(val enable: String) : TrackerEvents.AnalyticsEvent(
    name = "sign_up_data_pass_repeat_toggle",
    parameters = arrayOf(EventParameters.create(enable, "enable", "enable", enable))
) {
    override fun toString() = "PasswordRepeatToogle(enable=$enable)"
}
