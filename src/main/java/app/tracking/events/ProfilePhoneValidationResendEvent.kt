/*
 * A tracking event named profile_phone_validation_resend, with no parameters or labels; toString
 * returns the different label ResendCode.
 */
package app.tracking.events

data object ProfilePhoneValidationResendEvent : Tracker.Event() {
    override val name: String = "profile_phone_validation_resend"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "ResendCode"
}
