/*
 * Tracking event that forwards the toggle state text as given. Its toString uses a longer
 * descriptive label.
 */
package app.tracking.events

data class PrivacyPolicyToggle(val enable: String) : Tracker.Event(
    name = "sign_up_data_pp_toc",
    parameters = arrayOf(Tracker.EventParameter("enable", enable))
) {
    override fun toString(): String = "PrivacyPolicyAndTermsConditionsToogle(enable=$enable)"
}
