/*
 * Accepts text when isEmailValid accepts it or when the wrapped validator does.
 */
package ui.formfields

class AllowEmptyOrValid(
    private val validator: (String) -> Boolean
) : (String) -> Boolean {
    override fun invoke(text: String): Boolean = isEmailValid(text) || validator(text)
}
