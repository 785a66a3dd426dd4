/*
 * Singleton extended event that sets the name, section, subsection, detail and extra keys by name;
 * its toString label SignUp is the same as LoyaltySignUpComplete's.
 */
package app.tracking.events

data object LoyaltySignUpInit : Tracker.ExtendedEvent(
    name = "alsa_plus_sign_up_init",
    section = "alsa_plus_sign_up_time",
    subsection = "alsa_plus_sign_up_back",
    detail = "alsa_plus_sign_up_back_android",
    extra = "alsa_plus_sign_up_close",
) {
    override fun toString(): String {
        return "SignUp"
    }
}
