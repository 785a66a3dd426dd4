/*
 * Wraps a composable lambda in a class whose invoke renders it.
 */
package ui.config

import androidx.compose.runtime.Composable

class ContentLambda(val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content()
    }
}
