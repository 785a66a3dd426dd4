package app.topup.webview

import androidx.compose.runtime.Composable
import navigation.UpReference

/**
 * Top-up screen recompose lambda
 *
 * @param url Passed on to the top-up screen
 * @param content The action state
 * @param onClose The callback when top-up is closed
 */
class TopUpScreenRecomposeLambda(
    private val url: String,
    private val content: ActionState,
    private val onClose: UpReference
) {
    /**
     * Wraps TopUpScreen so it can be passed as a composable object with its arguments bound.
     */
    @Composable
    operator fun invoke() {
        TopUpScreen(url, content, onClose)
    }
}
