/*
 * Stacks an illustration, title, message and two full-width buttons in one centred column. Each
 * button fires its own callback, and the screen holds no state.
 */
package screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.illustration.Illustration
import app.theme.LocalSpacing
import app.ui.SecondaryText
import app.ui.TitleText
import buttons.PrimaryButton
import buttons.SecondaryButton

/**
 * Written from its caller (app/meep/vtc's CancelConfirmDialog): a full-screen error with its illustration, title and message,
 * a primary and a secondary button.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier,
    illustration: Illustration,
    title: String,
    message: String,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String,
    onSecondaryClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    // Padding is appended after the caller's modifier. The arrangement spaces items evenly and
    // centres the group vertically, which only shows when the modifier gives the column more
    // height than its content.
    Column(
        modifier = modifier.padding(spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration has no content description, so it is treated as decorative.
        Image(painter = illustration.painter(), contentDescription = null)
        TitleText(text = title)
        SecondaryText(text = message)
        // The primary button sits above the secondary one, and both fill the padded width.
        PrimaryButton(modifier = Modifier.fillMaxWidth(), text = primaryButtonText, onClick = onPrimaryClick)
        SecondaryButton(modifier = Modifier.fillMaxWidth(), text = secondaryButtonText, onClick = onSecondaryClick)
    }
}
