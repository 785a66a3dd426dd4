package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Composable holder that re-invokes tokenLabel with the captured text; the captured changed flags
 * are not passed on.
 */
class ErrorTextContent(
    private val text: String,
    private val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        tokenLabel(text)
    }


}
