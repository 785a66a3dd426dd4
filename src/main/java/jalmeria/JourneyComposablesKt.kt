/*
 * Renders a clickable summary card for one journey. JourneyCard wraps JourneyContent in an AppCard
 * and adds an on-demand banner. JourneyContent lays out the title, an optional price, the start
 * time with duration, the itinerary legs and a reservation status tag. Data flows one way from the
 * Journey argument. The only path back out is the click callback, which receives the same Journey
 * that was rendered.
 */
package jalmeria

import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing

import ui.AppCard

import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.meep.R
import app.meep.common.models.trips.Journey
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.reserve.Reserve

import formatting.formatDuration

import app.button.InformativeTag

import app.itinerary.ui.ItineraryLegs

import app.ui.CaptionText
import app.ui.HeadlineText
import app.ui.StringText

import app.fares.ui.FarePriceDisplay

@Composable
fun JourneyCard(journey: Journey, showPrice: Boolean, onJourneyClicked: (Journey) -> Unit) {
  // Cached per journey, so the on-demand check runs again only when a different (non-equal)
  // journey is passed, not on every recomposition.
  val isOnDemand = remember(journey) { journey.isTransitOnDemand() }
  AppCard(
      modifier = Modifier.fillMaxWidth(),
      onClick = { onJourneyClicked(journey) },
  ) {
    val spacing = LocalAppSpacing.current
    val colors = LocalAppColors.current
    // The main content gets its own padding so the banner below can draw its tinted background
    // edge to edge across the card.
    JourneyContent(modifier = Modifier.padding(spacing.s), journey = journey, showPrice = showPrice)
    if (isOnDemand) {
      // The banner is tinted with the primary color at 16% opacity, and the icon and text both use
      // contentProminent to stand out against that tint.
      Row(
          modifier =
              Modifier.fillMaxWidth()
                  .background(colors.materialColors.primary.copy(alpha = 0.16f))
                  .padding(spacing.s),
          horizontalArrangement = Arrangement.spacedBy(spacing.xs),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The content description is null because the headline beside the icon already states the
        // meaning.
        Icon(
            painter = LocalAppIcons.current.onDemand.painter(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.contentProminent)
        HeadlineText(
            text = stringResource(R.string.journey_on_demand_offer_type),
            color = colors.contentProminent)
      }
    }
  }
}

@Composable
fun JourneyContent(modifier: Modifier, journey: Journey, showPrice: Boolean) {
  val spacing = LocalAppSpacing.current
  val colors = LocalAppColors.current
  // Destination, falling back to the origin when the destination is blank
  val journeyTitle =
      remember(journey) {
        // For example, to = "  " and from = "Centro" gives "Centro"; when to is null or blank and
        // from is also blank, the title is the empty string.
        journey.to?.takeIf { it.isNotBlank() } ?: journey.from.takeIf { it.isNotBlank() } ?: ""
      }
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(spacing.s),
      horizontalAlignment = Alignment.Start,
  ) {
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.xs),
        horizontalAlignment = Alignment.Start,
    ) {
      // The title takes weight(1f, fill = true), so it absorbs all remaining width and wraps to at
      // most two lines, which leaves the price at its natural size on the right.
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(spacing.s),
          verticalAlignment = Alignment.Top,
      ) {
        // Title
        StringText(modifier = Modifier.weight(1f, true), text = journeyTitle, color = colors.textProminent, maxLines = 2)

        // Price
        if (showPrice) {
          // PriceUI bundles the fare, both parking rates, the cancellation flag and the promotion
          // flag, and FarePriceDisplay decides how to present them.
          FarePriceDisplay(
              price =
                  PriceUI(
                      journey.fare,
                      journey.farePerHourParking,
                      journey.farePerDayParking,
                      journey.isCancelled,
                      hasPromotion = journey.hasPromotion,
                  ))
        }
      }
      Row(
          modifier = Modifier.padding(end = spacing.s),
          horizontalArrangement = Arrangement.spacedBy(spacing.xs),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The whole caption is skipped when the reservation has no start date, so a duration is
        // never shown on its own.
        journey.reserve.startDate?.let {
          // listOfNotNull drops a missing duration, so the caption reads either "date" or "date |
          // duration", with no dangling separator.
          val formattedDate = it.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE)
          // Information
          CaptionText(text = listOfNotNull(formattedDate, journey.duration?.formatDuration()).joinToString(" | "))
        }
      }
    }
    // The legs are drawn for every journey, below the title block, whatever the reservation state.
    ItineraryLegs(
        modifier = Modifier.fillMaxWidth(),
        itineraryLegs = journey.itineraryLegs,
        elvaNix = journey.reserve.elvaNix,
    )

    // State
    if (journey.reserve.state != Reserve.State.Unknown) {
      // Unknown is filtered out just above, so this tag appears only for a recognised state, with
      // its label and style taken from the ReserveStatusKt mappings.
      InformativeTag(
          text = journey.reserve.state.toStatusLabel(),
          tag = journey.reserve.state.toStatusVariant(),
      )
    }
  }
}
