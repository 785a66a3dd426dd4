/*
 * Renders a lazy list of map resources with vertical spacing inside a column, choosing a card
 * composable for each resource subtype. Items are first deduplicated by the key that
 * resourceKeyMapper produces, because a lazy list needs unique keys. Duplicates are dropped and
 * logged. Each card gets a click action that passes the tapped item to clickHandler, either
 * through a type-specific action class or through an inline lambda.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.logging.AppLogger
import app.meep.domain.models.MeepResource
import app.theme.LocalAppSpacing

@Composable
fun ColumnScope.LoadingListContent(
    listState: LazyListState,
    items: List<MeepResource.Item>,
    clickHandler: (MeepResource.Item) -> Unit
) {
    // Spacing tokens come from the composition local, and the s step sets the gap between rows.
    val contentPadding = LocalAppSpacing.current
    LazyColumn(
        state = listState,
        verticalArrangement = Arrangement.spacedBy(contentPadding.s),
    ) {
        // Keep only the first item per key and log any repeated ones
        val itemsDistinctBy = items.distinctBy { resourceKeyMapper(it) }
        // The sizes differ only when a key repeats: for example, five items where two share a key
        // leave four.
        if (itemsDistinctBy.size != items.size) {
            // Lists only items that are not equal to any kept element, since minus removes every
            // occurrence of each kept value.
            AppLogger.instance.info("Repeated items in LazyList: ${items.minus(itemsDistinctBy.toSet())}")
        }
        // Indices point into the deduplicated list, so every key is unique. The contentType is
        // whatever nullResultLambda returns for the item, which lets rows of the same type reuse
        // compositions.
        items(itemsDistinctBy.size, key = { resourceKeyMapper(itemsDistinctBy[it]) }, contentType = { nullResultLambda(itemsDistinctBy[it]) }) {
            when (val item = itemsDistinctBy[it]) {
                is MeepResource.Item.Single.Transit -> {
                    // A transit stop shows its stop number beside the name when one exists. It
                    // merges its own alerts with its stop-and-route alerts, and distinct drops
                    // repeated alerts.
                    AlertSection(
                        coordinates = item.position,
                        title = item.getStopName(forSharableLink = false),
                        sideDescription = item.stopNumber?.let { stringResource(MR.strings.stop_n.resourceId, it) },
                        icons = item.companyZone.icons,
                        alerts = (item.localizedAlerts + item.stopAndRouteLocalizedAlerts.map { it.localizedAlert }).distinct(),
                        clickAction = TransitItemClickAction(clickHandler, item)
                    )
                }

                is MeepResource.Item.Single.GeneralServicesLaaS -> {
                    // General services show their first image, and fall back to an empty path when
                    // the item has no images.
                    StopView(
                        title = item.name,
                        icons = item.companyZone.icons,
                        assetPath = item.images.firstOrNull() ?: "",
                        center = item.position,
                        clickAction = GeneralServicesClickAction(clickHandler, item)
                    )
                }

                is MeepResource.Item.Single.ElectricChargingPoint -> {
                    // Charging points, parking and shared vehicles pass null as the second
                    // argument and wrap clickHandler in an action class for their type.
                    showChargingPointCard(
                        chargingPoint = item,
                        null,
                        clickAction = ElectricChargingClickAction(clickHandler, item)
                    )
                }

                is MeepResource.Item.Single.Parking -> {
                    showParkingCard(parking = item, null, clickAction = ParkingClickAction(clickHandler, item))
                }

                is MeepResource.Item.Single.VehicleSharing.Sharing -> {
                    vehicleSharingItem(
                        item,
                        null,
                        clickAction = VehicleSharingClickAction(clickHandler, item)
                    )
                }

                is MeepResource.Item.Single.VehicleSharing.BicycleSharing -> {
                    // Bicycle sharing shows the stations label only when item.station is true.
                    // Like taxis and unknown items, it calls clickHandler directly.
                    AlertSection(
                        coordinates = item.position,
                        title = item.companyZone.name,
                        sideDescription = if (item.station) stringResource(MR.strings.stations.resourceId) else null,
                        icons = item.companyZone.icons,
                        clickAction = { clickHandler(item) }
                    )
                }

                is MeepResource.Item.Single.TaxiVehicle -> {
                    AlertSection(
                        coordinates = item.position,
                        title = item.companyZone.name,
                        icons = item.companyZone.icons,
                        clickAction = { clickHandler(item) }
                    )
                }

                is MeepResource.Item.Single.Unknown -> {
                    AlertSection(
                        coordinates = item.position,
                        title = item.companyZone.name,
                        icons = item.companyZone.icons,
                        clickAction = { clickHandler(item) }
                    )
                }

                is MeepResource.Item.Group -> {
                    // A group takes its title from its first resource, so resources must not be
                    // empty, or first() throws.
                    AlertSection(
                        coordinates = item.position,
                        title = item.resources.first().name,
                        sideDescription = stringResource(MR.strings.stops_info.resourceId),
                        clickAction = { clickHandler(item) }
                    )
                }
            }
        }
    }
}
