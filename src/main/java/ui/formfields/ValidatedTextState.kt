/*
 * Input field state for String text; the validator and error lookup pass straight through.
 */
package ui.formfields

open class ValidatedTextState(
    initialText: String,
    validator: (String) -> Boolean,
    errorFor: (String) -> Int?
) : InputFieldState<String>(initialText, validator, errorFor)
