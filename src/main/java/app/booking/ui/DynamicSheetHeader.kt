/*
 * Draws the top of a bottom sheet from inside a column. A row shows the company zone's round logo
 * and its name. Search header actions follow only while the search state is Ready. The instance is
 * called as a ColumnScope extension, so it can only be invoked from within a Column's content.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.icons.findLogoRoundIcon
import app.theme.LocalSpacing
import app.ui.OverlineText

internal class DynamicSheetHeader(
    val searchState: ItinerarySearchState,
    val onSearchReset: BackToDisclaimerAction,
    val onEmit: EmitAction,
    val companyZone: CompanyZone?,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = LocalSpacing.current.contentPadding,
                end = LocalSpacing.current.contentPadding,
                bottom = LocalSpacing.current.contentPadding,
            ),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If the zone, its icons or the round logo is null, the icon is null and the image is
            // given an empty URL. The name falls back to empty text in the same way.
            val icon = companyZone?.icons?.findLogoRoundIcon()
            RemoteImage(
                url = icon?.url ?: "",
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                crossfade = true,
            )
            // A weight with fill set to true makes the name take all the row width left after the
            // 48 dp logo and the item spacing.
            OverlineText(
                text = companyZone?.name ?: "",
                modifier = Modifier.weight(1.0f, true),
            )
        }
        // The smart cast to Ready passes the ready state to the actions. In any other state, only
        // the logo row is shown.
        if (searchState is ItinerarySearchState.Ready) {
            SearchHeaderActions(searchState, onSearchReset, onEmit)
        }
    }
}
