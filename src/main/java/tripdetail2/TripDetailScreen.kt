/*
 * Two TripDetailScreen overloads draw a past trip. The first renders the trip summary from a
 * TripDetailUI: shuttle reservation details, date and duration, legs, a status tag and route
 * stops. The second builds the full screen. It obtains a TripDetailViewModel from Koin and
 * collects its state and map flows. It remembers a camera, binds view-model commands and back
 * handling, and lays a map under an expanded bottom sheet. The sheet and map bodies come from
 * helper objects that are created with their dependencies and then invoked with the composable
 * scope.
 */
package tripdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.common.models.trips.TripDetailUI
import app.meep.common.models.trips.duration
import app.meep.domain.models.companyZone.mostRelevant
import app.meep.domain.models.reserve.Reserve
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import app.util2.formatDuration
import app.location.state.TravelEstimator
import app.itinerary.ui.ItineraryLegs
import org.koin.compose.koinInject
import routestops.RouteStopsView
import jalmeria.toStatusLabel
import jalmeria.toStatusVariant
import app.button.InformativeTag
import app.ui.LabelText
import app.ui.TertiaryText
import app.theme.AppTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.dialog4.bindCommands
import app.meep.camera.rememberCameraPositionState
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import navgraph.TripDetailUpReference
import org.koin.androidx.compose.koinViewModel

/**
 * The estimator defaults to a Koin instance and is only passed through to RouteStopsView.
 */
@Composable
fun TripDetailScreen(
    modifier: Modifier,
    viewModel: TravelEstimator = koinInject(),
    tripDetailUI: TripDetailUI,
) {
    val spacing = AppTheme.LocalAppSpacing.current
    val colors = AppTheme.LocalAppColors.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.s)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(spacing.xs)) {
            // The reservation id and passenger rows appear only when the most relevant entry of
            // elvaNix is a shuttle. A null result from mostRelevant or a null transportType skips
            // the whole block, because the safe calls make the comparison with true fail.
            val shuttle = tripDetailUI.elvaNix.mostRelevant()
            if (shuttle?.transportType?.isShuttle() == true) {
                val pnr = tripDetailUI.companyZoneLegReserve?.companyZoneReserveId
                // The two shuttle rows are independent, so a missing reservation id hides only
                // that line.
                if (pnr != null) {
                    TertiaryText(
                        text = stringResource(R.string.itinerary_reserve_transaction_id, pnr.value),
                        color = colors.textProminent,
                        maxLines = 1
                    )
                }
                val passengers = tripDetailUI.passengers
                if (passengers != null) {
                    // count both picks the plural form and fills the placeholder, so the number
                    // and its wording always agree.
                    val count = passengers.toInt()
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacing.xxs),
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = AppTheme.LocalAppIcons.current.Person.painter(),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colors.contentBase
                        )
                        LabelText(text = pluralStringResource(R.plurals.itinerary_passenger_count, count, count))
                    }
                }
            }

            // listOfNotNull drops a missing date or duration. The label shows both joined by " |
            // ", either one alone without a separator, or empty text when both are null.
            val date =
                tripDetailUI.startDate?.let { it.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE, timeFirst = false) }
            val duration = tripDetailUI.duration?.let { formatDuration(it) }
            LabelText(
                text = listOfNotNull(date, duration).joinToString(" | "),
                modifier = Modifier.padding(end = spacing.s)
            )
        }

        ItineraryLegs(
            modifier = Modifier.fillMaxWidth(),
            itineraryLegs = tripDetailUI.itineraryLegs,
            elvaNix = tripDetailUI.elvaNix
        )

        // An Unknown reservation state shows no tag at all rather than an unknown label.
        if (tripDetailUI.state != Reserve.State.Unknown) {
            InformativeTag(
                text = tripDetailUI.state.toStatusLabel(),
                tag = tripDetailUI.state.toStatusVariant()
            )
        }


        // Missing endpoints still render the view, with an empty name and a null coordinate.
        RouteStopsView(
            travelEstimator = viewModel,
            originName = tripDetailUI.from?.fullAddress ?: "",
            originCoordinate = tripDetailUI.from?.coordinate,
            originTime = tripDetailUI.startDate,
            destinationName = tripDetailUI.to?.fullAddress ?: "",
            destinationCoordinate = tripDetailUI.to?.coordinate,
            destinationTime = tripDetailUI.endDate

        )
    }
}

/**
 * The detail of a past trip: the map with its origin and destination under a sheet that shows the trip and its invoice
 * (the invoice PDF is shared when it arrives); commands of the view model go to [InvoiceResultHandler].
 */
@Composable
fun TripDetailScreen(
    tripDetailUI: TripDetailUI,
    fragmentManager: FragmentManager,
    appConfiguration: AppConfiguration,
    snackbarsHostState: SnackbarsHostState,
    upReference: TripDetailUpReference,
) {
    // The view model is created with Koin parameters supplied by TripDetailLambda wrapping
    // tripDetailUI.
    val viewModel: TripDetailViewModel = koinViewModel(parameters = TripDetailLambda(tripDetailUI))
    val tracker = koinInject<Tracker>()
    val context = LocalContext.current
    val state = viewModel.state.collectAsState()
    val mapState = viewModel.uiStateFlow.collectAsState()
    // The camera starts from the default center and zoom of the map state as read on this
    // composition.
    val camera = rememberCameraPositionState(initialCoordinate = mapState.value.defaultCenter, zoom = mapState.value.defaultZoom)
    // Each command emitted by the view model is handled by InvoiceResultHandler, with the camera,
    // context and snackbar host.
    bindCommands(viewModel) { command -> InvoiceResultHandler(camera, context, snackbarsHostState, command) }
    // Keyed on Unit, so this starts once when the screen enters composition and is cancelled when
    // it leaves. It receives the State holder, not a snapshot, so it can read later values.
    LaunchedEffect(Unit) { CancelledInvoiceNotifier(state, context, snackbarsHostState) }
    // While composed, system back is handled by DismissAndRunAction with the tracker and up
    // reference instead of the default back behavior.
    BackHandler(onBack = DismissAndRunAction(tracker, upReference))
    val sheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetContent = { InvoiceBottomSheetScaffold(appConfiguration, state, tracker, viewModel)(this) },
        content = {
            Box(Modifier.fillMaxSize()) {
                // InvoiceMapScreen(...) yields a function that is invoked with the Box scope. Its
                // bottom padding equals the sheet's settled peek height, so map content can stay
                // clear of the collapsed sheet.
                InvoiceMapScreen(fragmentManager, viewModel, snackbarsHostState, camera, mapState, tracker, upReference)(
                    this, PaddingValues(bottom = sheetState.settledPeekHeight))
            }
        },
    )
}
