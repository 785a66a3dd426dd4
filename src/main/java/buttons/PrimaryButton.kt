package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.button

/**
 * The app's main call-to-action button: the theme's filled button with a text label.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    loading: Boolean = isLoading,
) {
    button(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled)
}
