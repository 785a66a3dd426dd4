/*
 * Renders one IconCard per ButtonInfo in list order, taking icon, text and click handler from each
 * item.
 */
package app.meep.vtc

import androidx.compose.runtime.Composer
import app.ui.buttons.IconCard
import kotlin.collections.builders.ListBuilder
import app.theme.AppTheme

internal class TripPlanItemsLambda(
    val items: ListBuilder<ButtonInfo>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        for (item in items) {
            // A null iconColor falls back to the theme's icon color, while textColor always comes
            // from the theme's iconTint.
            IconCard(
                iconPainter = item.icon(),
                text = item.text,
                onClick = item.onClick,
                iconColor = item.iconColor ?: AppTheme.LocalAppColors.current.icon,
                textColor = AppTheme.LocalAppColors.current.iconTint,
            )
        }
    }
}
