package app.transit.ui2

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.location.state.TravelEstimator
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop
import app.theme.AppTheme
import app.ui.StringText
import app.ui.TertiaryText
import app.util2.formatSeconds

// The transit leg's parts that TransitItineraryStep and LegItem call (written from those callers).

/** A transit leg in the leg timeline: a click opens the leg, a long click is the caller's. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showTransitLeg(
    modifier: Modifier,
    contentPadding: PaddingValues,
    icon: StopIcon,
    travelEstimator: TravelEstimator,
    itineraryLeg: ItineraryLeg.TransitLeg,
    showTime: Boolean,
    stops: List<Stop>,
    startWithLineBelow: Boolean,
    endWithLineBelow: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) = TransitItineraryStep(
    modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
    contentPadding, icon, travelEstimator, itineraryLeg, stops.isNotEmpty(), stops, showTime,
    false, {}, {},
)

/** The line, its headsign, the ride's duration (a click shows or hides the stops between), and the leg's fare. */
@Composable
fun TransitLegDetailsLambda(
    itineraryLeg: ItineraryLeg.TransitLeg,
    clickable: Boolean,
    paymentMethods: MutableState<PaymentMethodsInfo>,
    intermediateStops: List<Stop>,
    onShown: () -> Unit,
    onClosed: () -> Unit,
    showStops: MutableState<Boolean>,
    context: Context,
) {
    Column(Modifier.padding(top = AppTheme.spacing.xs), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs)) {
        TertiaryText(text = "${itineraryLeg.route.name} ${itineraryLeg.route.headsign}", color = AppTheme.colors.textProminent)
        val ride = "${stringResource(R.string.transit_traveling)} (${formatSeconds(itineraryLeg.durationSecs)})"
        StringText(
            text = if (intermediateStops.isEmpty()) ride else "$ride · ${intermediateStops.size}",
            modifier = if (clickable) Modifier.clickable(onClick = ToggleExpandAction(onShown, onClosed, showStops)) else Modifier,
        )
        itineraryLeg.selectedLegFare?.fare?.let { showFare(it) }
    }
}

/** One stop between the leg's ends. */
@Composable
fun StopNameLambda(stop: Stop, showTime: Boolean) {
    TertiaryText(text = stop.name)
}

/** The payment methods the leg offers, once they are known. */
@Composable
fun AnimatedStateLambda(paymentMethods: MutableState<PaymentMethodsInfo>) {
    val info = paymentMethods.value
    if (info is PaymentMethodsInfo.AvailablePaymentMethodsInfo) {
        info.availablePaymentMethods.forEach { showPaymentMethod(it) }
    }
}

/** The leg timeline of a trip's legs but [excludedLegs] (the on-demand trip status's itinerary calls it so). */
@Composable
fun ItineraryLegs(modifier: Modifier, legs: List<ItineraryLeg>, excludedLegs: List<ItineraryLeg>) =
    ItineraryContent(modifier, itineraryLegs = legs - excludedLegs.toSet(), transitLegsWithStops = emptyMap())
