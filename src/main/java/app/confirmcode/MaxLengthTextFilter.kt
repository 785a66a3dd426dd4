/*
 * Passes text to onValueChange only when its length is at most maxLength. Longer text is dropped.
 */
package app.confirmcode

import kotlin.Unit

internal class MaxLengthTextFilter(
    val maxLength: Long,
    val onValueChange: (String) -> Unit
): (String) -> Unit{
    override fun invoke(value: String) {
        if (value.length <= maxLength) {
            onValueChange(value)
        }
    }
}
