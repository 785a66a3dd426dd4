package dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import buttons.CloseIconButton
import buttons.PrimaryButton
import spacers.VerticalSpacer
import app.theme.AppTheme
import app.ui.BodyText
import app.ui.TitleText

/**
 * Displays a message dialog with a title, a message, an optional close button next to the title
 * and an optional action button below the message.
 *
 * @param modifier The modifier to apply to the whole dialog.
 * @param title The title of the dialog.
 * @param message The main message displayed in the dialog.
 * @param secondaryText Text for the action button.
 * @param primaryText Not displayed.
 * @param onSecondary The callback for the action button. The button is only shown if this callback is not null.
 * @param onDismiss Not used.
 * @param onPrimary The callback for the close button next to the title. The button is only shown if this callback is not null.
 */
@Composable
fun showMessageDialog(
    modifier: Modifier,
    title: String,
    message: String,
    secondaryText: String = "",
    primaryText:String = "",
    onSecondary: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onPrimary: (() -> Unit)? = null,
) {
    // The clip comes before the background, so the rectangular fill is cut to the 16 dp rounded
    // corners; reversing them would paint square corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(AppTheme.dimens.spacing)
    ) {
        // The title takes weight 1, so a long title wraps inside the row instead of pushing the
        // close button out of view.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Display the dialog title.
            TitleText(title, Modifier.weight(1f), AppTheme.colors.text)

            // Display the close button if a callback is provided.
            if (onPrimary != null) {
                // The close button appears only when onPrimary is set; primaryText is never shown
                // here, so this button carries no label.
                CloseIconButton(Modifier.size(16.dp), AppTheme.colors.primary, onPrimary)
            }
        }

        // This header gap is always present, even when the row holds only the title.
        VerticalSpacer(AppTheme.dimens.headerSpacing)

        // Display the main message.
        BodyText(message, color = AppTheme.colors.text)

        // Display the action button if a callback is provided.
        if (onSecondary != null) {
            // The spacer sits inside the same check as the button, so no trailing gap is left
            // below the message when there is no action.
            VerticalSpacer(AppTheme.dimens.spacing)
            // The label comes from secondaryText and defaults to an empty string, so callers
            // passing onSecondary should also pass the text or the button shows no label.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondaryText,
                onClick = onSecondary,
            )
        }
    }
}
