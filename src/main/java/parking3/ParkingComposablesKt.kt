/*
 * Builds a parking detail bottom sheet in Compose, with a header, a scrollable middle section and
 * a fixed footer, all filled from one parking resource. ParkingDetailSheet gets a ParkingViewModel
 * and a Tracker through Koin. It asks the view model to load the selected resource and passes the
 * collected UI state to the header. ParkingResourceContent shows a location row and then adds
 * optional sections, each with its own leading spacer. One of these is a list of service
 * indicators, built by a composable extension that turns ParkingService limits and flags into icon
 * and label pairs. PromotionCard is a separate card layout with a logo, a title, a promotion
 * marker, a colored badge, and a subtitle and footnote on the right.
 */
package parking3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.domain.models.image.Icon as ZoneIcon
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.MeepResource
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.search.flow.NavigateMenuActionLambda as BuildModelGetter
import app.meep.icons.findLogoRoundIcon
import app.image.RemoteImage
import app.launcher.ThirdPartyAppLauncher
import app.ui.layout.FixedSpacer
import app.location.state.showLocationPermission
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.bottomnav.StoreContextLambda as InfoClickHandler
import app.ui.ButtonText
import app.ui.LabelText
import app.ui.TertiaryText
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.tracking.events.Tracker
import app.campaign.viewmodel.CoordinatesSelectedHandler as ItineraryViewModel2

/**
 * Declared as an extension on SheetModifierProvider, so it can only be called where such a
 * receiver is in scope.
 */
@Composable
fun SheetModifierProvider.ParkingDetailSheet(
    selectedResource: MeepResource.Item.Single.Parking,
    onInfoClick: InfoClickHandler,
    sheetState: ItineraryViewModel2,
    flags: BuildModelGetter,
) {
    // Holds the launcher object itself rather than an injected instance; it is only handed on to
    // the footer.
    val thirdPartyAppLauncher = ThirdPartyAppLauncher
    // The tracker is not used here; it is resolved from Koin once and passed to the footer.
    val tracker            = koinInject<Tracker>()
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so recomposition
    // reuses the same instance and its loaded state.
    val mapVM = koinViewModel<ParkingViewModel>()

    // Keyed on selectedResource, this runs the load on first composition and again only when a
    // different (non-equal) resource arrives; if the key changes mid-load, the previous coroutine
    // is cancelled. Recomposing with the same resource does not reload.
    LaunchedEffect(selectedResource) {
        mapVM.loadResource(selectedResource)
    }
    // Collection pauses while the lifecycle is below STARTED; the delegated read makes every new
    // state recompose this sheet.
    val statuses by mapVM.uiStateFlow.collectAsStateWithLifecycle()

    // Header and middle share one vertical scroll, so long content scrolls as a single block.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        HeaderContent {
            ParkingResourceHeader(Modifier, selectedResource, statuses)
        }
        MiddleContent {
            ParkingResourceContent(Modifier, selectedResource)
        }
    }
    // Composed outside the scrolling column, so the footer is not part of the scroll.
    FooterContent {
        ParkingResourceFooter(Modifier, selectedResource, sheetState, flags, tracker, thirdPartyAppLauncher, onInfoClick)
    }
}

/**
 * Renders only from the resource passed in; it reads no view model state.
 */
@Composable
fun ParkingResourceContent(
    modifier: Modifier,
    resource: MeepResource.Item.Single.Parking,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The location row is always shown, whatever else the resource carries.
        showLocationPermission(
            Modifier.padding(top = LocalAppSpacing.current.xs),
            resource.position,
        )

        // The spacer sits inside the check, so no gap is left when there are no inner resources.
        if (resource.innerResources.isNotEmpty()) {
            FixedSpacer(LocalAppSpacing.current.l)
            ResourceList(
                resource = resource.innerResources,
                countSpots = resource.spacesAvailable,
            )
        }

        // A null parkingService or an empty indicator list skips the whole section, spacer
        // included. The zone name is passed along with the indicators.
        resource.parkingService?.toParkingServiceIndicators()?.takeIf { it.isNotEmpty() }?.let { indicators ->
            FixedSpacer(LocalAppSpacing.current.l)
            ParkingServicesContent(
                services      = ArrayList(indicators),
                parkingName = resource.companyZone.name
            )
        }

        // Schedules appear only when alwaysOpen is exactly false. A null parkingService makes the
        // left side null, and null is not false, so a parking without service data hides its
        // schedules, as does one with alwaysOpen true.
        if (resource.parkingService?.alwaysOpen == false && resource.schedules.isNotEmpty()) {
            FixedSpacer(LocalAppSpacing.current.s)
            ParkingSchedulesContent(parkingSchedules = resource.schedules)
        }
        // Extra information is shown only when it is present and reports itself valid.
        val extraInformation = resource.companyZone.extraInformation
        if (extraInformation != null) {
            if (extraInformation.isValid) {
                FixedSpacer(LocalAppSpacing.current.s)
                ExtraInformationContent(info = extraInformation)
            }
        }
    }
}

/**
 * Must be composable because it reads iconography composition locals and calls stringResource. The
 * order of the checks below fixes the order in which indicators are displayed. Each field adds at
 * most one entry, so a service with no limits and all flags false yields an empty list.
 */
@Composable
private fun ParkingService.toParkingServiceIndicators(): List<ParkingServiceUi> {
    return ArrayList<ParkingServiceUi>().apply {
        // Zero and negative heights are dropped; for example 2.1 becomes a label built with the
        // value 2.1, while 0 adds nothing. The value is converted to Double before being used as
        // the string format argument.
        vehicleMaxHeight?.takeIf { it.toDouble() > 0.0 }?.toDouble()?.let { height ->
            add(
                ParkingServiceUi(
                    icon  = LocalAppIconography.current.heightIcon,
                    label = stringResource(R.string.parking_label_vehicle_max_height, height)
                )
            )
        }
        // Length follows the same rule as height: only values above zero, formatted as a Double.
        vehicleMaxLength?.takeIf { it.toDouble() > 0.0 }?.toDouble()?.let { length ->
            add(
                ParkingServiceUi(
                    icon  = LocalAppIconography.current.lengthIcon,
                    label = stringResource(R.string.parking_label_vehicle_max_length, length)
                )
            )
        }
        // Unlike height and length, the floor has no range check, so any non-null value is listed.
        cashierFloor?.let { floor ->
            add(
                ParkingServiceUi(
                    icon  = LocalAppIconography.current.floorIcon,
                    label = stringResource(R.string.parking_label_cashier_floor, floor)
                )
            )
        }
        if (onePass) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.onePassIcon,
                label = stringResource(R.string.parking_service_one_pass)
            )
        )
        if (multiPass) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.multiPassIcon,
                label = stringResource(R.string.parking_service_multi_pass)
            )
        )
        if (handicapAccess) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.handicapIcon,
                label = stringResource(R.string.parking_service_handicap_access)
            )
        )
        if (guarded) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.guardedIcon,
                label = stringResource(R.string.parking_service_guarded)
            )
        )
        if (mustLeaveKeys) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.keysIcon,
                label = stringResource(R.string.parking_service_must_leave_keys)
            )
        )
        if (acceptsCreditCard) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.creditCardIcon,
                label = stringResource(R.string.parking_accepts_card)
            )
        )
        if (freeWifi) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.wifiIcon,
                label = stringResource(R.string.parking_service_free_wifi)
            )
        )
        if (hasElectricCharger) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.electricIcon,
                label = stringResource(R.string.parking_service_electric_charger)
            )
        )
        if (freeSpotsIndicators) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.freeSpotsIcon,
                label = stringResource(R.string.parking_service_free_spots_indicators)
            )
        )
        if (hasWC) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.wcIcon,
                label = stringResource(R.string.parking_service_has_wc)
            )
        )
        if (closedCircuit) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.cctvIcon,
                label = stringResource(R.string.parking_service_guarded)
            )
        )
        if (emergencyAssistance) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.assistanceIcon,
                label = stringResource(R.string.parking_accepts_assistance)
            )
        )
        if (individualLockers) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.lockersIcon,
                label = stringResource(R.string.parking_accepts_lockers)
            )
        )
        if (logisticLockers) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.logisticLockersIcon,
                label = stringResource(R.string.parking_accepts_logistic_lockers)
            )
        )
        if (portablePhoneCharger) add(
            ParkingServiceUi(
                icon  = LocalAppIconography.current.phoneChargerIcon,
                label = stringResource(R.string.parking_accepts_phone_charger)
            )
        )
    }
}

/**
 * Lays out a row with a fixed logo, a middle column holding the title and optional badge, and an
 * end column holding the optional subtitle and footnote.
 */
@Composable
fun PromotionCard(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    footnote: String?,
    schedules: List<ZoneIcon>,
    promotionLabel: Pair<Color, String>?,
    promotion: Promotion?
) {
    // The logo URL is picked from the icon list passed as schedules.
    val uri = schedules.findLogoRoundIcon().url
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // SpaceBetween together with the weighted middle column keeps the end column against the
        // right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is fixed at 48dp and marked decorative with a null content description.
            RemoteImage(
                url = uri,
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            // weight(1f) lets this column take all the width the image and the end column leave
            // over.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = LocalAppSpacing.current.s)
                , horizontalAlignment = Alignment.Start
                , verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxs)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets a long title shrink to keep room for the
                    // promotion icon, but does not stretch a short title, so the icon stays right
                    // next to the text.
                    ButtonText(
                        title,
                        Modifier
                            .weight(1f, fill = false)
                    )
                    // The icon needs both a non-null promotion and isValid; a null or invalid
                    // promotion shows the title alone.
                    if (promotion != null && promotion.isValid) {
                        Icon(
                            painter = LocalAppIconography.current.promotionIcon.painter(),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = LocalAppColors.current.accent
                        )
                    }
                }
                if (promotionLabel != null) {
                    // The pair's first value colors the 16dp circle and its second value is the
                    // label text.
                    val (badgeBackgroundColor, label) = promotionLabel
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .background(badgeBackgroundColor, CircleShape)
                        )
                        LabelText(
                            label,
                            Modifier.padding(start = LocalAppSpacing.current.xs)
                        )
                    }
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // The subtitle is wrapped in a format string; the spacer after it is added only
                // when the subtitle exists, so a lone footnote is not pushed down.
                if (subtitle != null) {
                    TertiaryText(
                        stringResource(R.string.parking_card_subtitle_format, subtitle),
                        color = LocalAppColors.current.textSecondary
                    )
                    FixedSpacer(LocalAppSpacing.current.xxs)
                }
                // The footnote is formatted through its own string resource and is omitted when
                // null.
                if (footnote != null) {
                    LabelText(
                        stringResource(R.string.parking_card_footnote_format, footnote)
                    )
                }
            }
        }

    }
}
