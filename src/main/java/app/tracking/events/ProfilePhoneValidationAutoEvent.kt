/*
 * A tracking event named profile_phone_validation_auto, with no parameters or labels; toString
 * returns the different label CodeAutofill.
 */
package app.tracking.events

data object ProfilePhoneValidationAutoEvent : Tracker.Event() {
    override val name: String = "profile_phone_validation_auto"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "CodeAutofill"
}
