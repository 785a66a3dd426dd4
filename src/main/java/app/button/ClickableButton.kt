/*
 * Draws a text button with the leg_change_connection string as its label on the theme's warning
 * color. The caller's modifier and click action pass straight through to TextButton.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.R
import app.theme.LocalAppColors
import androidx.compose.ui.res.stringResource

@Composable
fun ClickableButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
                   )
{
    // iconTop is null here, and TextButton does not draw an icon in any case.
    TextButton(
            modifier = modifier,
            text = stringResource(R.string.leg_change_connection),
            iconTop = null,
            argbInner = LocalAppColors.current.warning,
            onClick = onClick
              )
}
