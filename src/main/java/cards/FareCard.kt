/*
 * Renders a fare option as a full-width card. An optional remote icon sits on the left, and the
 * title and optional subtitle sit beside the fare price. An optional wrapping row of informative
 * tags goes below. Tapping the card calls onClick, while the price display gets onInfoClick, which
 * defaults to doing nothing.
 */
package cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.meep.domain.models.Fare
import app.meep.domain.models.fares.PriceUI
import ui.AppCard
import app.image.RemoteImage
import app.fares.ui.FarePriceDisplay
import app.button.TagFromModel
import app.button.InformativeTagModel
import app.ui.LabelText
import app.ui.StringText
import app.theme.AppTheme
import utils.colorFromAttr

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FareCard(
    title: String,
    subtitle: String?,
    iconUrl: String?,
    iconContentDescription: String,
    @DrawableRes iconRes: Int,
    fare: Fare?,
    informativeTags: List<InformativeTagModel> = emptyList(),
    withBorder: Boolean,
    onClick: () -> Unit,
    onInfoClick: () -> Unit = {},
) {
    // A null border leaves the card without an outline; otherwise the stroke uses the theme border
    // width and base stroke color.
    val borderStroke = if (withBorder) BorderStroke(AppTheme.dimens.borderWidth, AppTheme.colors.strokeBase) else null
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        color = AppTheme.colors.surfaceBase,
        border = borderStroke,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.m),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
        ) {
            // No icon is drawn when iconUrl is null, so iconRes only appears as the placeholder or
            // error image of a remote icon.
            iconUrl?.let {
                // placeholder and error images are tinted with a theme color attribute
                RemoteImage(
                    url = iconUrl,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(40.dp),
                    placeholder = iconRes,
                    placeholderTint = LocalContext.current.colorFromAttr(2130968963),
                    error = iconRes,
                    errorTint = LocalContext.current.colorFromAttr(2130968963),
                )
            }
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
                    // The weight gives the text column the space left after the price, so long
                    // titles wrap instead of pushing the price off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
                    ) {
                        StringText(title)
                        subtitle?.let { LabelText(subtitle) }
                    }
                    // A null fare is passed on as is, and the promotion flag falls back to false
                    // when fare is null.
                    FarePriceDisplay(
                        price = PriceUI(
                            fare = fare,
                            hasPromotionDiscount = fare?.hasPromotionDiscount ?: false
                        ),
                        onClick = onInfoClick
                    )
                }
                // Skipping the FlowRow for an empty list avoids its top padding below the price.
                if (informativeTags.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.m),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
                    ) {
                        informativeTags.forEach { TagFromModel(data = it) }
                    }
                }
            }
        }
    }
}
