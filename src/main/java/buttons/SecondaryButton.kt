package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ButtonText

/**
 * The app's second action beside a [PrimaryButton]: an outlined button with a text label; while
 * loading it shows a progress indicator in the label's place and takes no clicks.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    loading: Boolean = isLoading,
) {
    val colors = LocalAppColors.current
    val contentColor = colors.colorScheme.primary
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor,
            disabledContentColor = if (loading) contentColor else colors.contentDisabled,
        ),
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            ButtonText(text, color = if (enabled) contentColor else colors.contentDisabled)
        }
    }
}
