/*
 * Renders a flight summary with four pieces: the destination and its IATA code, a coloured state
 * tag, the terminal and gate, and the departure time. The company and flight number come last and
 * are optional. FlightItem only lays out the data of the Flight it is given and keeps no state.
 * ClickableFlightCard puts FlightItem inside an AppCard and turns the FlightListSelector into a
 * FlightClickAction. A tap on the card therefore hands this same flight back to the selector.
 */
package airport

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.meep.R
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.airport.FlightState
import app.meep.domain.models.airport.hasDelay
import app.meep.domain.models.airport.mainOnboardingGate
import ui.AppCard
import dates.toDisplayTime
import app.airport.ui.FlightListSelector
import app.button.InformativeTag
import app.button.Tag
import app.ui.HeadlineText
import app.ui.LabelText
import app.ui.StringText
import app.theme.LocalBorders
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing

/**
 * Stacks up to three sections with theme spacing m between them. Setting hideCompanyName to true
 * drops the last line, for lists where the company is already known.
 */
@Composable
internal fun FlightItem(
    modifier: Modifier,
    flight: Flight,
    hideCompanyName: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.m),
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Weight with fill true gives the destination all the width the state tag leaves free.
            // A long airport name then squeezes this block rather than pushing the tag out of the
            // row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f, true)
            ) {
                Icon(
                    painter = LocalIcons.current.airplane.painter(),
                    contentDescription = null,
                    tint = LocalColors.current.secondaryText
                )

                StringText(
                    text = flight.airportToName + " (${flight.iatAirportTo})",
                    color = LocalColors.current.onSurface
                )
            }

            // This local hides the function's modifier parameter. The tag gets only a start
            // padding, which keeps a gap from the destination text, and never gets the caller's
            // modifier.
            val modifier = Modifier.padding(start = LocalSpacing.current.s)
            // Each FlightState maps to its own label and tag colour. Unknown and Cancelled both
            // use Error, OnTime and Boarding use Success, and Delayed, LastCall and Deflected use
            // Warning.
            when(flight.state){
                FlightState.Unknown -> InformativeTag(modifier, stringResource(R.string.stateUnknownLabel), tag = Tag.Error)
                FlightState.OnTime -> InformativeTag(modifier, stringResource(R.string.stateOnTimeLabel), tag = Tag.Success)
                FlightState.Delayed -> InformativeTag(modifier, stringResource(R.string.stateDelayedLabel), tag = Tag.Warning)
                FlightState.Boarding -> InformativeTag(modifier, stringResource(R.string.stateBoardingLabel), tag = Tag.Success)
                FlightState.Closed -> InformativeTag(modifier, stringResource(R.string.stateClosedLabel), tag = Tag.Default)
                FlightState.LastCall -> InformativeTag(modifier, stringResource(R.string.stateLastCallLabel), tag = Tag.Warning)
                FlightState.Cancelled -> InformativeTag(modifier, stringResource(R.string.stateCancelledLabel), tag = Tag.Error)
                FlightState.Deflected -> InformativeTag(modifier, stringResource(R.string.stateDeflectedLabel), tag = Tag.Warning)
            }
        }

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ){
            // When the flight has no main onboarding gate, "-" is passed into the gate label, so
            // the line still reads as terminal plus gate.
            val gateName = flight.mainOnboardingGate?.name ?: "-"
            val gateLabel = stringResource(R.string.gateSectionText, gateName)
            LabelText(
                text = flight.terminalFrom + " | $gateLabel"
            )
            Row(
                modifier = Modifier.padding(end = LocalSpacing.current.m),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For a delayed flight, the original departure time is shown struck through before
                // the estimated one. If initialDateFrom is null, an empty label is still placed
                // there.
                if(flight.hasDelay)
                    LabelText(flight.initialDateFrom?.toDisplayTime() ?: "", textDecoration = TextDecoration.LineThrough)

                // The estimated time is always shown. It is crossed out only when the flight is
                // Cancelled, so the time stays visible while showing it will not happen.
                HeadlineText(
                    flight.estimatedDateFrom.toDisplayTime(),
                    textDecoration = if (flight.state == FlightState.Cancelled) TextDecoration.LineThrough else null
                )
            }
        }

        if (!hideCompanyName) {
            LabelText(
                text = "${flight.companyName} (${flight.flightNumberReference.toString()})"
            )
        }
    }
}

/**
 * Makes the whole flight summary tappable. Setting showCardBorder adds a border with the theme's
 * width in the surfaceVariant colour, and hideCompanyName is passed straight through to
 * FlightItem.
 */
@Composable
fun ClickableFlightCard(
    modifier: Modifier,
    flight: Flight,
    showCardBorder: Boolean,
    hideCompanyName: Boolean,
    onClick: FlightListSelector,
) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = FlightClickAction(onClick, flight),

        border = if (showCardBorder) BorderStroke(LocalBorders.current.width, LocalColors.current.surfaceVariant) else null
    ) {
        FlightItem(
            modifier = Modifier.padding(LocalSpacing.current.s),
            flight = flight,
            hideCompanyName = hideCompanyName,
        )
    }
}
