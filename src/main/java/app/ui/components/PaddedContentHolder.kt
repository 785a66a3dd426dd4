/*
 * Holds one lambda that renders PaddedContent, for passing as composable content.
 */
package app.ui.components

import androidx.compose.runtime.Composable

object PaddedContentHolder {
    val content: @Composable () -> Unit = { PaddedContent() }
}
