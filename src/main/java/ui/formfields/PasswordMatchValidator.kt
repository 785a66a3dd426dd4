package ui.formfields

/**
 * Requires at least seven characters equal to the password. The password is read on every call, so
 * later edits to it are followed.
 */
class PasswordMatchValidator(private val passwordState: PasswordState): (String) -> Boolean{
    override fun invoke(value: String): Boolean = value.length >= 7 && value == passwordState.value.value
}
