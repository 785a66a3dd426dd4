/*
 * Wraps a composable content lambda in an object that simply calls it.
 */
package app.confirmcode

import androidx.compose.runtime.Composable

internal class ScaffoldSlotWrapper(
    val content: @Composable () -> Unit
): @Composable () -> Unit{
    @Composable
    override fun invoke(){
        content()
    }
}
