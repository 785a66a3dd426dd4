/*
 * Wraps a composable slot in an object that passes enabled and content to suffixOrPlaceholder when
 * invoked.
 */
package app.confirmcode

import androidx.compose.runtime.Composable

internal class FormSlotWrapper(
    val enabled: Boolean,
    val content: @Composable () -> Unit,
    val changedBits: Int
): @Composable () -> Unit{
    @Composable
    override fun invoke(){
        suffixOrPlaceholder(enabled, content )
    }
}
