package ui.formfields

import app.meep.R

/**
 * Picks the confirmation message: blank first, then a mismatch with the current password. The last
 * case is too short, the only other way matching text can fail PasswordMatchValidator.
 */
class PasswordMatchError(private val passwordState: PasswordState): (String)->Int?{
    override fun invoke(value: String): Int? = when {
        value.isBlank() -> R.string.blank
        value != passwordState.value.value -> R.string.no_match
        else -> R.string.password_too_short
    }
}
