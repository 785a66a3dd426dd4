package app.tracking.events


/**
 * The class is ProfilePhoneValidationSaveError, but it logs as SaveError.
 */
data object ProfilePhoneValidationSaveError : MapState2.ErrorEvent("profile_phone_validation_save_error") {
    override fun toString() = "SaveError"
}
