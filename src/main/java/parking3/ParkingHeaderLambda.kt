/*
 * Draws the parking header as a PromotionCard with the parking name, hourly and daily prices, zone
 * icons, an open-state label and the current promotion read from themeState. A price that is
 * absent or free becomes null, so the card shows no subtitle or footnote for it.
 */
package parking3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.isFree
import app.meep.domain.models.MeepResource.Item.Single
import syraria.SyraRiaState
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing

class ParkingHeaderLambda(
    private val parking: Single.Parking,
    private val themeState: State<SyraRiaState>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        PromotionCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppSpacing.current.s,
                    end = LocalAppSpacing.current.s,
                    bottom = LocalAppSpacing.current.s
                ),
            title = parking.name,
            subtitle = parking.parkingService?.pricePerHourParking?.price?.takeUnless { it.isFree() }?.toHuman(),
            footnote = parking.parkingService?.pricePerDayParking?.price?.takeUnless { it.isFree() }?.toHuman(),
            schedules = parking.companyZone.icons,
            promotionLabel = when {
                // The first matching branch picks the label. Always open comes first, then all
                // spots full, then the open flag. For example, alwaysOpen true with zero spaces in
                // every inner resource still shows the always-open label.
                parking.parkingService?.alwaysOpen == true -> LocalAppColors.current.success to R.string.always_open_store
                // The isNotEmpty check matters because all() returns true on an empty list.
                // Without it, a parking with no inner resources would be marked fully occupied.
                parking.innerResources.isNotEmpty() && parking.innerResources.all { it.spacesAvailable == 0 } ->
                    LocalAppColors.current.error to R.string.all_spots_occupied

                // When open is null and no earlier branch matched, the label is null and the card
                // shows no status badge.
                parking.parkingService?.open == false -> LocalAppColors.current.error to R.string.closed_now
                parking.parkingService?.open == true -> LocalAppColors.current.success to R.string.open_now
                else -> null
            }?.let { it.first to stringResource(it.second) },
            promotion = themeState.value.promotion
        )
    }
}
