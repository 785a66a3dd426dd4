/*
 * An email field state with a fixed validator, EmailValidityRef, and fixed messages from
 * EmailErrorRef.
 */
package ui.formfields

class EmailState(
    initialText: String = ""
): ValidatedTextState(
    initialText = initialText,
    validator = EmailValidityRef,
    errorFor = EmailErrorRef,
)
