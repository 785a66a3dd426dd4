/*
 * Composable lambda that draws the icon from iconProvider at the theme's icon size. The tint comes
 * from the color scheme when selected is true and from the theme's icon color otherwise. When
 * nothing changed and the composer may skip, the previous output is kept.
 */
package app.confirmcode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import icons.IconResource
import kotlin.jvm.functions.Function2

class TintedContent(
    private val iconProvider: IconResource,
    private val selected: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Compose skip check: when changed masked with 0xb is 2 and the composer is skipping,
        // nothing is redrawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.u_2.m(
                Modifier,
                composer.consume(AppTheme.LocalSpacing).iconSize
            )
            val painter = iconProvider.painter(composer)
            val tint: Long
            // Each branch reads its color inside its own replaceable group with a distinct key, so
            // flipping selected between compositions swaps whole groups and keeps slot positions
            // aligned.
            if (selected) {
                composer.startReplaceableGroup(356975768)
                val scheme = composer.consume(AppTheme.LocalColors).scheme
                composer.endReplaceableGroup()
                tint = scheme.q
            } else {
                composer.startReplaceableGroup(356976478)
                tint = composer.consume(AppTheme.LocalColors).icon
                composer.endReplaceableGroup()
            }
            W.M2_2.a(56, 0, tint, composer, modifier, null, painter)
        }
    }
}
