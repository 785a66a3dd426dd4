package app.tracking.events


/**
 * The class is SaveError2, but it logs as SaveError.
 */
data object SaveError2 : MapState2.ErrorEvent("profile_phone_validation_save_error") {
    override fun toString() = "SaveError"
}
