package app.parking.vehicles

import ui.formfields.ValidatedTextState

/** The licence plate field of the vehicle form: a text field validated by [LicensePlateValidator]. */
typealias LicensePlateState = ValidatedTextState

/** A plate is required: blank is not valid. */
object LicensePlateValidator : (String) -> Boolean {
    override fun invoke(plate: String): Boolean = plate.isNotBlank()
}

/** The message under a blank plate: the form's text-input message for a required field. */
object LicensePlateChangeHandler : (String) -> Int? {
    override fun invoke(plate: String): Int? = if (plate.isBlank()) 2131953230 else null
}
