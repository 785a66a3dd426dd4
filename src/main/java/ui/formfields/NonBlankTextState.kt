/*
 * A text field state that is valid only when non-blank, and that always shows the blank message on
 * error.
 */
package ui.formfields

class NonBlankTextState(
    initialText: String = "",
): ValidatedTextState(
    initialText = initialText,
    validator = NonBlankValidator,
    errorFor = ConstantErrorFunction
)
