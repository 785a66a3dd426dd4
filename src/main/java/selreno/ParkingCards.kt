/*
 * Compose card for a parking resource. It builds up to four informative tags from the resource's
 * service data, chooses an optional subtitle and renders all of it through AlertSection with the
 * position, name and zone icons. The tags appear in a fixed order: always open, free spaces,
 * hourly price, daily price.
 */
package selreno

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.InformativeTagModel
import app.button.Tag
import app.campaign.viewmodel.ParkingClickAction
import cards.AlertSection
import app.location.state.TravelEstimator
import app.meep.common.models.toHuman
import app.meep.domain.models.MeepResource
import app.meep.domain.models.parking.ParkingSubType
import app.theme.AppTheme
import org.koin.compose.koinInject

object ParkingCards {
    @Composable
    fun showParkingCard(
        resource: MeepResource.Item.Single.Parking,
        travelEstimator: TravelEstimator = koinInject(),
        onClick: ParkingClickAction,
    ) {
        // Each step below adds at most one tag, so the list holds zero to four entries.
        val tags: ArrayList<InformativeTagModel> = arrayListOf()

        // Comparing with true treats a missing parking service or a null flag as not always open.
        val isAlwaysOpen = resource.parkingService?.alwaysOpen == true
        if (isAlwaysOpen) {
            tags.add(
                InformativeTagModel(
                    text = stringResource(2131951774),
                    color = Tag.Success,
                    icon = null
                )
            )
        }

        // The value is converted to Int and kept only when positive; null, zero or a negative
        // count adds no spaces tag, so a full car park shows no availability.
        resource.spacesAvailable
            ?.toInt()
            .takeIf { availability -> availability != null && availability > 0 }
            ?.let { availability ->
                tags.add(
                    InformativeTagModel(
                        text = stringResource(2131952801, availability),
                        color = Tag.Default,
                        icon = app.theme.AppTheme.LocalAppIconography.current.parkingSpacesIcon
                    )
                )
            }

        // Each link of the chain may be null; any null leaves pricePerHour null and skips the
        // hourly tag.
        val pricePerHour = resource
            .parkingService
            ?.pricePerHourParking
            ?.price
            ?.toHuman()

        pricePerHour?.let {
            tags.add(
                InformativeTagModel(
                    text = stringResource(2131952959, it),
                    color = Tag.Default,
                    icon = app.theme.AppTheme.LocalAppIconography.current.priceIcon
                )
            )
        }

        // The daily price follows the same null rules, so a resource can show an hourly price, a
        // daily price, both or neither.
        val pricePerDay = resource
            .parkingService
            ?.pricePerDayParking
            ?.price
            ?.toHuman()

        pricePerDay?.let {
            tags.add(
                InformativeTagModel(
                    text = stringResource(2131952958, it),
                    color = Tag.Default,
                    icon = app.theme.AppTheme.LocalAppIconography.current.priceIcon
                )
            )
        }

        // Only the BOOKING_AUTOMATIC subtype gets a subtitle; every other subtype, and a missing
        // service, passes null.
        val subTitle = if (resource.parkingService?.parkingSubType == ParkingSubType.BOOKING_AUTOMATIC) {
            stringResource(2131951769)
        } else {
            null
        }

        // onClick is wrapped in a lambda and not passed directly.
        cards.AlertSection(
            location = resource.position,
            title = resource.name,
            travelEstimator = travelEstimator,
            icons = resource.companyZone.icons,
            subtitle = subTitle,
            tags = tags,
            onClick = { onClick() }
        )
    }
}
