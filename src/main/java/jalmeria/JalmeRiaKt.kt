/*
 * Draws a journey as a card that lists its reserve legs, with outward legs first, and each leg is
 * drawn by renderLeg as one clickable block. renderJourney decides which legs get the journey fare
 * and a following BackgroundBox. renderLeg builds each block from the leg and its journey:
 * destination, optional price, date and duration, the journey's itinerary and a status tag.
 */
package jalmeria

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.common.models.trips.Journey
import app.meep.domain.models.Fare
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLeg
import app.meep.domain.models.reserve.duration
import ui.AppCard
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import app.fares.ui.FarePriceDisplay
import app.itinerary.ui.ItineraryLegs
import app.ui.layout.BackgroundBox
import app.button.InformativeTag
import app.ui.LabelText
import app.ui.StringText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import formatting.formatDuration
import app.lantalin.JourneyReserveCallback

@Composable
fun renderJourney(journey: Journey, callbacks: JourneyReserveCallback) {
    AppCard(modifier = Modifier.fillMaxWidth()) {
            Column {
                val reserve = journey.reserve   
                // sortedWith is a stable sort, so legs keep their original order inside the
                // outward and non-outward groups; the comparator only moves outward legs ahead.
                reserve.reserveLegs.sortedWith(OutwardFirstComparator()).forEach {
                    // Only outward legs receive the journey fare and are followed by a
                    // BackgroundBox, so a non-outward leg shows no price.
                    if (it.isOutward) {
                        renderLeg(leg = it, journey = journey, fare = journey.fare, callback = callbacks) 
                        BackgroundBox()
                    } else {
                        renderLeg(leg = it, journey = journey, callback = callbacks)
                    }
                }
            }
        } 
    }

@Composable
fun renderLeg(
        modifier: Modifier = Modifier,
        leg: ReserveLeg,
        journey: Journey,
        fare: Fare? = null,
        callback: JourneyReserveCallback
    ) {
    val s = LocalAppSpacing.current
    val c = LocalAppColors.current
    // The whole leg block is the click target, and tapping anywhere in it passes this leg to the
    // callback.
    val action = { callback(leg) }
    Column(
            modifier = modifier
                .clickable(onClick = action)
                .padding(s.medium),
            verticalArrangement = Arrangement.spacedBy(s.medium)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(s.small)
        ) {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(s.medium)
            ) {
                // weight(1f) gives the address whatever width the price leaves, so a long address
                // wraps to at most two lines. A null address shows as empty text.
                StringText(
                    text = leg.to.address ?: "",
                    modifier = Modifier.weight(1f),
                    color = c.textProminent,
                    maxLines = 2
                )
                // The fare parameter defaults to null, so non-outward legs skip the price
                // entirely.
                fare?.let { fare ->
                    FarePriceDisplay(
                        price = PriceUI(
                            fare,
                            journey.farePerHourParking,
                            journey.farePerDayParking,
                            journey.isCancelled,
                            hasPromotion = journey.hasPromotion
                        )
                    )
                }
            }
            // Date and duration
            Row(
                modifier = Modifier.padding(end = s.medium),
                horizontalArrangement = Arrangement.spacedBy(s.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // listOfNotNull drops any null part, so if one formatter yields null the label
                // shows only the other part and no dangling " | ".
                val text = listOfNotNull(
                    leg.startDate.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE),
                    leg.duration.formatDuration()
                ).joinToString (" | ")
                LabelText(text = text)
            }
        }
        // The itinerary comes from the journey, not from the leg, so every leg block renders the
        // same itinerary legs.
        ItineraryLegs(
            modifier = Modifier.fillMaxWidth(),
            itineraryLegs = journey.itineraryLegs,
            elvaNix = journey.reserve.elvaNix
        )
        // Reserve label.
        leg.state.takeUnless { it == Reserve.State.Unknown }?.let { state ->
            val labelVariant = state.toStatusVariant()
            // Unknown states are filtered out above, so a tag appears only for a known state, and
            // both its text and its variant are derived from that state.
            val info = state.toStatusLabel()
            InformativeTag(text = info, tag = labelVariant)
        }
    }
}
