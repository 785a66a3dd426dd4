/*
 * A text field state that is valid only inside the length range. Only text that is too short gets
 * a message, from MinLengthError.
 */
package ui.formfields

class LengthLimitedTextState(
    initialText: String,
    minLength: Long,
    val maxLength: Long
): ValidatedTextState(
    initialText = initialText,
    validator = LengthInRangeValidator(minLength, maxLength),
    errorFor = MinLengthError(minLength),
){
    init {
        // Construction throws IllegalStateException unless 0 <= minLength <= maxLength and
        // maxLength is at least 1.
        check(minLength >= 0 && maxLength > 0 && maxLength >= minLength)
    }
}
