package app.tracking.events

/**
 * The phone validation's save (the code sent to be checked), as its siblings ProfilePhoneValidationResendEvent and
 * ProfilePhoneValidationAutoEvent. Written from its caller (app.phonevalidation.showPhoneValidationScreen).
 */
data object ProfilePhoneValidationSave : Tracker.Event() {
    override val name: String = "profile_phone_validation_save"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "SaveCode"
}
