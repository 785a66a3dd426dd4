/*
 * Draws one option of a choice group as a Material button whose style follows the selected flag.
 * The caller owns the selection and updates it from onClick.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ButtonText

/**
 * One of a group of options drawn as buttons: the selected one is filled with the primary colour,
 * the others are outlined.
 */
@Composable
fun SelectableButton(
    modifier: Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    text: String,
) {
    val colors = LocalAppColors.current
    if (selected) {
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.primary,
                contentColor = colors.materialColors.onPrimary,
            ),
        ) {
            // The label colour is set here as well as through contentColor, so the text stays
            // onPrimary against the primary fill.
            ButtonText(text, color = colors.materialColors.onPrimary)
        }
    } else {
        // Unselected options get a 1 dp strokeProminent border and textBase text in place of the
        // default outline colours.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            border = BorderStroke(1.dp, colors.strokeProminent),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.textBase),
        ) {
            ButtonText(text, color = colors.textBase)
        }
    }
}
