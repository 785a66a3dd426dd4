package app.tracking.events


/**
 * The class is ProfilePhoneValidationSaveError, but it logs as SaveError.
 */
data object ProfilePhoneValidationSaveError : TrackerEvents.ErrorEvent("profile_phone_validation_save_error") {
    override fun toString() = "SaveError"
}
