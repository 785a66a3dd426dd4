/*
 * A composable pass-through that emits the given content directly, adding no wrapper or state.
 */
package ui2

import androidx.compose.runtime.Composable

@Composable
fun InnerHostLambda(content: @Composable () -> Unit) {
    content()
}
