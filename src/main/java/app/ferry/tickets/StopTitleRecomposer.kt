/*
 * Composable wrapper that draws a fixed title with InfoRow.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable

class StopTitleRecomposer(private val title: String) {
    @Composable
    operator fun invoke() {
        InfoRow(title)
    }
}
