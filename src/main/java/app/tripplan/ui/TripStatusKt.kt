/*
 * Renders the summary screen for a finished or cancelled trip in Jetpack Compose. showTripStatus
 * reads a TripStatus and gets two analytics loggers from Koin, plus a rating token from the trip's
 * reservation legs. It resolves the pickup and dropoff coordinates and passes plain values down to
 * showTripDetails. showTripDetails lays out a scrollable body above a fixed bar of action buttons:
 * the status header from showStatus and showTimeInfo, the route summary and an optional fare.
 * Callbacks run back up the same path: the done button calls the dismiss lambda, and the rating
 * button, when shown, calls the lambda built from the token.
 */
package app.tripplan.ui

import app.tracking.events.RideEventLogger
import app.tracking.events.TripSummaryListener
import app.tracking.events.TripSummaryScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.Fare
import app.meep.domain.models.booking.ValorationStatus
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.meep.format.SeparatorFormat
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import components.SectionDivider
import app.util2.formatDuration
import app.fares.ui.FareMoney
import app.location.state.TravelEstimator
import navgraph.TripToMainRef
import navgraph.ValorationResultHandler
import org.koin.compose.koinInject
import route.RouteSummary
import screentime.TrackScreenTime
import app.ui.PrimaryText
import app.ui.SecondaryText
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing
import java.time.OffsetDateTime

/**
 * Draws a divider, then a full-width column of buttons. The primary button always calls onDone,
 * while a null onRate removes the secondary button entirely rather than disabling it.
 */
@Composable
fun addActionButtons(
    modifier: Modifier,
    onDone: () -> Unit,
    onRate: (() -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionDivider()
        val spacing = LocalAppSpacing.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium, vertical = spacing.small),
            verticalArrangement = Arrangement.spacedBy(spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            PrimaryButton(Modifier.fillMaxWidth(), stringResource(2131952728), onDone)
            // the rating button is only offered when there is something to rate
            if (onRate != null) {
                SecondaryButton(Modifier.fillMaxWidth(), stringResource(2131953470), onRate)
            }
        }
    }
}

/**
 * Header for the trip result. An icon and a title are chosen only for Completed and Cancelled, so
 * any other status, or null, gives no icon and an empty title, while the time line below is still
 * drawn.
 */
@Composable
fun showStatus(
    modifier: Modifier,
    status: Status?,
    startTime: OffsetDateTime?,
    endTime: OffsetDateTime?
) {
    val spacing = LocalAppSpacing.current
    Column(
        modifier = modifier.padding(spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val icon = when (status) {
            Status.Completed -> LocalAppIcons.current.completed
            Status.Cancelled -> LocalAppIcons.current.cancelled
            else -> null
        }
        if (icon != null) {
            // The icon is tinted with the theme's onSurface colour at 40 dp, so it takes the text
            // colour of the current colour scheme.
            Image(
                painter = icon.painter(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(LocalAppColors.current.materialColors.onSurface)
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.xSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val titleRes = when (status) {
                Status.Completed -> 2131953423
                Status.Cancelled -> 2131953417
                else -> null
            }
            // When no resource id was chosen, PrimaryText is still emitted with an empty string
            // instead of being skipped.
            val title = titleRes?.let { stringResource(it) }
            PrimaryText(title ?: "")
            showTimeInfo(startTime = startTime, endTime = endTime)
        }
    }
}

/**
 * Builds one secondary line that joins the formatted end time and the trip duration with " | ",
 * dropping whichever part is not available.
 */
@Composable
fun showTimeInfo(
    modifier: Modifier = Modifier,
    startTime: OffsetDateTime?,
    endTime: OffsetDateTime?
) {
    val endText = if (endTime != null) endTime.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE) else null
    // The duration is known only when both times exist. It is the difference in whole epoch
    // seconds, so fractions of a second are dropped: a pickup at 10:00:00 and a dropoff at
    // 10:25:30 give 1530 seconds for formatDuration.
    val durationSeconds = if (startTime != null && endTime != null) {
        endTime.toEpochSecond() - startTime.toEpochSecond()
    } else {
        // With neither time, nothing is drawn at all. With only a start time, both parts are null,
        // so an empty SecondaryText is still emitted.
        if (startTime == null && endTime == null) {
            return
        }
        null
    }
    SecondaryText(
        listOfNotNull(endText, durationSeconds?.let { formatDuration(it) }).joinToString(" | "),
        modifier
    )
}

/**
 * Binds a TripStatus to the detail layout and wires the analytics and navigation callbacks into
 * the buttons.
 */
@Composable
fun showTripStatus(
    tripStatus: TripStatus,
    toMain: TripToMainRef,
    valorationHandler: ValorationResultHandler
) {
    val tripSummaryAnalytics: TripSummaryListener = koinInject()
    val valorationAnalytics: RideEventLogger = koinInject()
    val context = LocalContext.current
    // token of the first leg that can still be rated
    val token = tripStatus.reserve?.reserveLegs
        ?.firstOrNull { it.valoration?.status == ValorationStatus.VALORABLE }
        ?.valoration?.token
    TrackScreenTime(TripSummaryScreen)
    // Because the effect is keyed on tripStatus, its block runs on first composition and restarts
    // only when a different TripStatus arrives, not on every recomposition.
    LaunchedEffect(tripStatus, block = TripStatusSuspendLambda(tripSummaryAnalytics, tripStatus))
    // an empty coordinate falls back to the itinerary's endpoints
    val pickup = tripStatus.pickup.takeIf { it != Coordinate.empty }
        ?: tripStatus.itinerary?.origin?.coordinate
    val dropoff = tripStatus.dropoff.takeIf { it != Coordinate.empty }
        ?: tripStatus.itinerary?.destination?.coordinate
    // Missing itinerary addresses become empty strings, and a trip without a reservation passes
    // hasReserve as false.
    showTripDetails(
        modifier = Modifier.fillMaxSize(),
        status = tripStatus.status,
        originAddress = tripStatus.itinerary?.origin?.fullAddress ?: "",
        pickupCoord = pickup,
        pickupTime = tripStatus.pickupTime,
        destinationAddress = tripStatus.itinerary?.destination?.fullAddress ?: "",
        dropoffCoord = dropoff,
        dropoffTime = tripStatus.dropoffTime,
        fare = tripStatus.price,
        hasReserve = tripStatus.reserve?.hasAppliedPromotion ?: false,
        scope = OnDismissLambda(tripSummaryAnalytics, toMain),
        onLogReserveFlow = token?.let { TripSummaryLambda(valorationAnalytics, tripStatus, context, valorationHandler, it) }
    )
}

/**
 * Layout for the trip summary. The TravelEstimator defaults to a Koin instance and is used only by
 * RouteSummary.
 */
@Composable
fun showTripDetails(
    modifier: Modifier,
    estimatorState: TravelEstimator = koinInject(),
    status: Status?,
    originAddress: String,
    pickupCoord: Coordinate?,
    pickupTime: OffsetDateTime?,
    destinationAddress: String,
    dropoffCoord: Coordinate?,
    dropoffTime: OffsetDateTime?,
    fare: Fare?,
    hasReserve: Boolean,
    scope: () -> Unit,
    onLogReserveFlow: (() -> Unit)?
) {
    val estimator = estimatorState
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left over after the buttons, and the scroll is
        // applied inside it. Long content therefore scrolls while the action buttons stay at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pickup and dropoff times serve as the trip's start and end in the header as well
            // as in the route summary.
            showStatus(
                modifier = Modifier.fillMaxWidth(),
                status = status,
                startTime = pickupTime,
                endTime = dropoffTime
            )
            RouteSummary(
                Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium),
                estimator,
                originAddress,
                pickupCoord,
                pickupTime,
                destinationAddress,
                dropoffCoord,
                dropoffTime
            )
            // The divider and fare block appear only when a price exists. The fare is shown with
            // the reservation flag, and its last argument is passed as null.
            if (fare != null) {
                SectionDivider()
                FareMoney(Modifier.fillMaxWidth(), fare, hasReserve, null)
            }
        }
        // Sits outside the weighted column, so the SpaceBetween arrangement keeps it below the
        // scrolling content.
        addActionButtons(
            modifier = Modifier.fillMaxWidth(),
            onDone = scope,
            onRate = onLogReserveFlow
        )
    }
}
