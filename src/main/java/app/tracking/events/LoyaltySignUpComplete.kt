/*
 * Singleton event alsa_plus_sign_up_sign_up; its toString label SignUp is shared with
 * LoyaltySignUpInit.
 */
package app.tracking.events

data object LoyaltySignUpComplete : Tracker.Event("alsa_plus_sign_up_sign_up") {
    override fun toString(): String {
        return "SignUp"
    }
}
