package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ButtonText

/**
 * The app's main call-to-action button: the theme's filled button with a text label; while loading
 * it shows a progress indicator in the label's place and takes no clicks, keeping its colours. An optional icon leads the label.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    loading: Boolean = isLoading,
    icon: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val containerColor = colors.colorScheme.primary
    val contentColor = colors.colorScheme.onPrimary
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = if (loading) containerColor else colors.disabled,
            disabledContentColor = if (loading) contentColor else colors.contentDisabled,
        ),
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            icon?.let { it(); Spacer(Modifier.width(8.dp)) }
            ButtonText(text, color = contentColor)
        }
    }
}
