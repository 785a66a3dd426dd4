/*
 * An email field state whose validator defaults to EmailValidatorRef and whose error messages come
 * from EmailSignInErrorRef.
 */
package ui.formfields

class EmailFieldState(
    validator: (String)->Boolean = EmailValidatorRef,
    initialText: String = ""
): ValidatedTextState(
    initialText = initialText,
    validator = validator,
    errorFor = EmailSignInErrorRef,
)
