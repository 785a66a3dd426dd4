/*
 * A confirmation field that starts empty and is valid only when its text matches the password and
 * has at least seven characters.
 */
package ui.formfields

class PasswordConfirmState(passwordState: PasswordState): ValidatedTextState(
    initialText = "",
    validator = PasswordMatchValidator(passwordState),
    errorFor = PasswordMatchError(passwordState),
)
