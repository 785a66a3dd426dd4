/*
 * Holds two fixed composables for a place row. The title shows the place label. The subtitle shows
 * the not-set text in the theme's focused content color.
 */
package jalvenia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.TertiaryText
import app.theme.LocalAppColors
import app.meep.R

object JalveNiaComposables {
    val placeTitleComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.place_label)
        TertiaryText(text = text)
    }
    /**
     * The color is read from the composition local, so it follows the current theme.
     */
    val placeSubtitleComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.not_set)
        val color = LocalAppColors.current.contentFocused
        TertiaryText(text = text, color = color)
    }
}
