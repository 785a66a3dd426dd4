/*
 * Invoking this renders the stored content inside ButtonDefaults.Button and passes the enabled
 * flag along.
 */
package ui.config

import androidx.compose.runtime.Composable

class ContentWrapperLambda(
    val enabled: Boolean,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ButtonDefaults.Button(enabled, content)
    }
}
