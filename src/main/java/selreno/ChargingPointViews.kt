/*
 * Renders the bottom sheet for a selected electric charging point. The header shows the operator
 * logo, the station name with its area label, a promotion marker, a status tag and a row of
 * feature icons. The middle section lists the plugs and a location-permission prompt, and the
 * footer is built separately. The sheet gets its view model from Koin, collects its state in a
 * lifecycle-aware way and starts a load whenever the selected resource changes. Private helpers
 * map the area and status enums to string resources and tag tones.
 */
package selreno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.charger.ChargingPointService
import app.meep.domain.models.charger.Status
import app.meep.domain.models.promotions.Promotion
import app.search.flow.NavigateMenuActionLambda as BuildModelGetter
import app.meep.icons.findLogoRoundIcon
import app.image.RemoteImage
import app.campaign.viewmodel.CoordinatesSelectedHandler as ItineraryViewModel2
import app.location.state.showLocationPermission
import org.koin.androidx.compose.koinViewModel
import app.booking.MiddleContent
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.SheetModifierProvider
import app.button.Tag as InformativeTagTone
import app.button.InformativeTag
import app.ui.OverlineText
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing

@Composable
fun SheetModifierProvider.ChargingPointSheet(
    selectedResource: MeepResource.Item.Single.ElectricChargingPoint,
    itineraryViewModel: ItineraryViewModel2,
    buildModelGetter: BuildModelGetter,
) {
    // koinViewModel resolves the instance against the current ViewModelStoreOwner, so
    // recompositions reuse the same view model instead of creating new ones.
    val chargingPointViewModel: ChargingPointViewModel = koinViewModel()
    // Collection pauses while the lifecycle is below STARTED, so sheetState holds the latest
    // emitted value only while the sheet is visible.
    val sheetState by chargingPointViewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Keyed on selectedResource, so loadResource runs on first composition and again only when a
    // different resource is passed; recomposing with the same resource does not reload.
    LaunchedEffect(selectedResource) {
        chargingPointViewModel.loadResource(selectedResource)
    }

    val spacing = LocalAppSpacing.current

    // Only the header and middle sections scroll; FooterContent sits outside this Column and stays
    // out of the scrolling area.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        HeaderContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.s,
                    end = spacing.s,
                    bottom = spacing.s,
                ),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            // The promotion comes from the collected sheet state, not from the resource, so the
            // marker appears only once the state supplies one.
            ChargingPointCard(selectedResource, sheetState.promotion)
        }

        MiddleContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.s,
                    end = spacing.s,
                    bottom = spacing.s,
                ),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            PlugsAndPosition(selectedResource)
        }
    }

    FooterContent {
        // ChargingPointSheetFooter returns a value that is invoked with this footer scope; the
        // resource, view model and getter pass through unchanged.
        ChargingPointSheetFooter(selectedResource, itineraryViewModel, buildModelGetter)(this)
    }
}

@Composable
fun ColumnScope.PlugsAndPosition(point: MeepResource.Item.Single.ElectricChargingPoint) {
    val spacing = LocalAppSpacing.current
    Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
        // One PlugCard per plug, in list order. An empty list yields an empty column, but the
        // permission prompt below is still shown.
        point.chargingPointService.plugs.forEach {
            PlugCard(Modifier, plug = it)
        }
    }
    showLocationPermission(
        modifier =
            Modifier.padding(top = spacing.xs),
        resourcePosition = point.position,
    )
}

@Composable
fun ColumnScope.ChargingPointCard(
    point: MeepResource.Item.Single.ElectricChargingPoint,
    promotion: Promotion?,
) {
    val icons =
        buildList {
            // toSet removes duplicates and keeps first-seen order, so plugs of types A, A, B
            // produce two type icons, A then B.
            val plugTypes =
                point.chargingPointService.plugs
                    .map {
                        it.type
                    }.toSet()

            // With more than three plug types only the first two are shown, followed by a "more" icon.
            if (plugTypes.size > 3) {
                // For example, four distinct types give two type icons plus the more icon, while
                // exactly three types show all three.
                addAll(plugTypes.take(2).map { plugTypeIcon(it) })
                add(LocalAppIconography.current.more)
            } else {
                addAll(plugTypes.map { plugTypeIcon(it) })
            }

            // Car and fast-charger icons are appended after the plug icons, so the row order is
            // plug types, then car, then fast charger.
            if (point.chargingPointService.forCars) {
                add(LocalAppIconography.current.car)
            }

            if (point.chargingPointService.hasFastCharger) {
                add(LocalAppIconography.current.fastCharger)
            }
        }

    val spacing = LocalAppSpacing.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(
            modifier = Modifier.size(48.dp),
            url =
                point.companyZone.icons.findLogoRoundIcon().url,
            contentDescription = null,
            i1 = true,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The area label is already wrapped in parentheses by areaLabel; for an UNKNOWN area
            // it is null and an empty string is used. weight(1f, fill = false) lets the text
            // shrink to leave room for the promotion icon without claiming extra width.
            OverlineText(
                text = "${point.chargingStation} ${areaLabel(area = point.chargingPointService.area) ?: ""}",
                modifier = Modifier.weight(1.0f, fill = false),
            )
            // The marker is drawn only when a promotion exists and reports itself as valid.
            if (promotion != null && promotion.isValid) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = LocalAppIconography.current.promotion.painter(),
                    contentDescription = null,
                    tint = LocalAppColors.current.contentVariant,
                )
            }
        }
    }

    // The 56dp start padding indents the tag and icon row past the 48dp logo. The same status
    // picks both the label text and the tone.
    InformativeTag(
        modifier = Modifier.padding(start = 56.dp),
        text = stringResource(statusLabelId(status = point.chargingPointService.status)),
        tag = statusTone(status = point.chargingPointService.status),
    )

    LazyRow(
        modifier = Modifier.padding(start = 56.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
    ) {
        // The icons are decorative (null contentDescription) and composed lazily as the row
        // scrolls horizontally.
        items(icons) {
            Icon(
                painter = it.painter(),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun areaLabel(area: ChargingPointService.Area): String? =
    when (area) {
        ChargingPointService.Area.PUBLIC ->
            stringResource(R.string.map_sheets_charging_station_available_public_area)
        ChargingPointService.Area.PTP ->
            stringResource(R.string.map_sheets_charging_station_available_ptp_area)
        ChargingPointService.Area.USER ->
            stringResource(R.string.map_sheets_charging_station_available_user_area)
        ChargingPointService.Area.UNKNOWN -> null
    }?.let { "($it)" }

@Suppress("ktlint:standard:comment-wrapping")
private fun statusLabelId(status: Status) =
    when (status) {
        Status.AVAILABLE -> R.string.map_sheets_charging_station_status_available
        Status.UNAVAILABLE -> R.string.map_sheets_charging_station_status_not_available
        Status.UNKNOWN -> R.string.map_sheets_charging_station_status_unknown
    }

/**
 * Kept in step with statusLabelId: any new Status value needs a branch in both exhaustive whens.
 */
private fun statusTone(status: Status) =
    when (status) {
        Status.AVAILABLE -> InformativeTagTone.Success
        Status.UNAVAILABLE -> InformativeTagTone.Error
        Status.UNKNOWN -> InformativeTagTone.Default
    }
