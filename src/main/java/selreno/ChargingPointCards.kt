/*
 * Compose card for an electric charging point, with an optional price tag.
 */
package selreno

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.InformativeTagModel
import app.button.Tag
import app.campaign.viewmodel.ElectricChargingClickAction
import cards.AlertSection
import app.location.state.TravelEstimator
import app.meep.common.models.toHuman
import app.meep.domain.models.MeepResource
import app.theme.AppTheme
import org.koin.compose.koinInject

object ChargingPointCards {
    /**
     * Reads the point's position, station name and zone icons, then hands them to AlertSection;
     * the travel estimator comes from Koin unless a caller passes one.
     */
    @Composable
    fun showChargingPointCard(
        resource: MeepResource.Item.Single.ElectricChargingPoint,
        travelEstimator: TravelEstimator = koinInject(),
        onClick: ElectricChargingClickAction,
    ) {
        val tags: ArrayList<InformativeTagModel> = arrayListOf()
        // Only the first plug is checked: if there are no plugs, or any step of the price chain is
        // null, no price tag is added and the tag list stays empty.
        resource.chargingPointService.plugs.firstOrNull()?.price?.price?.let { price ->
            tags.add(
                InformativeTagModel(
                    text = stringResource(2131952959, price.toHuman()),
                    color = Tag.Default,
                    icon = app.theme.AppTheme.LocalAppIconography.current.priceIcon
                )
            )
        }
        // The tag list is passed even when it is empty, and onClick is forwarded unwrapped.
        cards.AlertSection(
            location = resource.position,
            title = resource.chargingStation,
            travelEstimator = travelEstimator,
            icons = resource.companyZone.icons,
            tags = tags,
            onClick = onClick
        )
    }
}
