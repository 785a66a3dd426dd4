/*
 * Draws the themed top-bar icon at Dimens.spacingMedium (16dp), tinted with the primary icon
 * colour; a null contentDescription leaves it unannounced to accessibility services.
 */
package app.ui.layout2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.theme.LocalAppIconography

@Composable
fun TopBar(modifier: Modifier = Modifier) {
    Icon(
        LocalAppIconography.current.topBar.painter(),
        contentDescription = null,
        tint = (LocalAppColors.current.iconPrimary),
        modifier = modifier
            .size(Dimens.spacingMedium)
    )
}
