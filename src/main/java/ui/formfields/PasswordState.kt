/*
 * A password field state that is valid at seven or more characters, with messages from
 * PasswordErrorRef.
 */
package ui.formfields

class PasswordState(
    initialText: String = ""
): ValidatedTextState(
    initialText = initialText,
    validator = PasswordLengthValidator,
    errorFor = PasswordErrorRef,
)
