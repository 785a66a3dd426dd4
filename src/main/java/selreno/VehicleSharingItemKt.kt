/*
 * Draws a shared vehicle as an alert section at its position with its company zone name and icons,
 * optional battery and price tags, and a remembered click handler.
 */
package selreno

import cards.AlertSection
import app.campaign.viewmodel.VehicleSharingClickAction
import app.button.InformativeTagModel
import app.button.Tag
import app.location.state.TravelEstimator
import app.meep.domain.models.MeepResource
import app.theme.LocalIcons
import reserve.checkout.toBatteryStatus
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.koin.compose.koinInject

@Composable
fun vehicleSharingItem(
    resource: MeepResource.Item.Single.VehicleSharing.Sharing,
    travelEstimator: TravelEstimator = koinInject(),
    clickAction: VehicleSharingClickAction
) {
    AlertSection(
        location = resource.position,
        title = resource.companyZone.name,
        icons = resource.companyZone.icons,
        travelEstimator = travelEstimator,
        tags = buildList {
            // The battery tag is added only when toBatteryStatus returns non-null.
            resource.toBatteryStatus()?.let {
                add(it)
            }
            // The price tag appears only when a driving price is set; the value gets a euro sign
            // appended, so 0.25 becomes 0.25€.
            resource.pricePerMinuteDriving?.let { pricePerMinute ->
                add(
                    InformativeTagModel(
                        text = stringResource(
                            2131952961,
                            "${pricePerMinute}€"
                        ),
                        color = Tag.Default,
                        icon = LocalIcons.current.pricePerMinute
                    )
                )
            }
        },
        onClick = remember(clickAction) {
            {
                // Remembered per clickAction, so onClick stays the same instance across
                // recompositions until the action changes.
                clickAction()
            }
        }
    )
}
