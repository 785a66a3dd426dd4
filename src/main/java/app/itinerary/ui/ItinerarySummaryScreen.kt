/*
 * Renders an itinerary summary: a top row with duration and time range on the left and price, an
 * optional CO₂ figure and an optional coin reward on the right, then the leg strip and a transport
 * title built from the legs. Theme colours and spacing come from composition locals. Plural and
 * string text come from the context's Resources, which are also handed to LegTitleFormatter to
 * resolve the title names. SkeletonContent lays out loading placeholders in the same arrangement:
 * the two-column row, the strip and the title line.
 */
package app.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.itinerary.ItinerarySummaryUI
import app.settings.AppConfiguration
import app.meep.format.DateFormatter
import app.meep.format.SeparatorFormat
import app.ui.layout.FixedSpacer
import app.ui.animation.LoadingSurface
import org.koin.compose.koinInject
import app.fares.ui.FarePriceDisplay
import app.ui.HeadlineText
import app.ui.LabelText
import app.ui.TertiaryText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.util2.formatSeconds

@Composable
fun ItinerarySummaryContent(
    modifier: Modifier,
    itinerary: ItinerarySummaryUI,
    legs: List<ItineraryLeg>,
    onPriceInfoClick: (() -> Unit)? = null,
) {
    val config: AppConfiguration = koinInject()
    val resources = LocalContext.current.resources

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Duration + Date range
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxxs)
            ) {
                TertiaryText(
                    text = formatSeconds(itinerary.durationSeconds),
                    color = LocalAppColors.current.textProminent
                )

                LabelText(
                    text = DateFormatter.formatTimeRangeWithSeparator(
                        itinerary.startDate,
                        itinerary.endDate,
                        SeparatorFormat.HYPHEN
                    ),
                    color = LocalAppColors.current.textProminent
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxxxs),
                horizontalAlignment = Alignment.End
            ) {
                // Price
                FarePriceDisplay(
                    price = itinerary.price,
                    onClick = onPriceInfoClick
                )

                // CO2 Emissions
                itinerary.co2Emissions?.let { emissions ->
                    "%.2f kg CO₂".format(emissions.toDouble())
                }?.let {
                    // Shown only when co2Emissions is non-null. The value is formatted with two
                    // decimals in the default locale, so 1.234 becomes "1.23 kg CO₂", and some
                    // locales use a comma separator.
                    LabelText(text = it)
                }

                // Gamification Score
                itinerary.gamificationScore?.takeIf { it.score > 0 }?.let { gamificationScore ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxxs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reached only when a gamification score exists and is above zero, so a
                        // score of 0 or below hides the whole row. The icon is decorative and has
                        // no content description.
                        Icon(
                            painter = painterResource(id = R.drawable.pig_card),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        // toInt() drops any fraction before the plural form is chosen, so 2.7
                        // selects the form for 2. The score is passed only as the quantity, with
                        // no format arguments.
                        HeadlineText(
                            text = resources.getQuantityString(
                                R.plurals.gamification_coins_rewarded,
                                gamificationScore.score.toInt()
                            ),
                        )
                    }
                }
            }
        }

        FixedSpacer(height = LocalAppSpacing.current.xs)

        // The strip is fed from the summary model's legs, and elvaNix is given an empty list here.
        ItineraryLegs(
            modifier = Modifier.fillMaxWidth(),
            itineraryLegs = itinerary.legs,
            elvaNix = emptyList(),
        )

        FixedSpacer(height = LocalAppSpacing.current.xxs)

        val legTitleFormatter = LegTitleFormatter(resources)
        // toSet keeps first-occurrence order and drops legs that are equal by equals, not by their
        // resulting name. Two unequal bus legs therefore still yield "Bus + Bus". Walking and
        // airport-hub legs are removed before names are chosen. For example, legs bus, walking,
        // metro become the bus and metro names joined with " + ".
        val transportTitle = itinerary.legs
            .toSet()
            .filterNot { it is ItineraryLegUI.Walking || it is ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport }
            .map {
                // The first matching branch wins: intercity bus, then a car whose resource has a
                // parking service, then on-demand transit, otherwise the transport type's own
                // string. An on-demand intercity bus therefore reads as intercity.
                when {
                    it is ItineraryLegUI.CompanyZoneLegUI.Transit && it.transportType == TransportType.Bus && it.transitRoute.type == ServiceType.Intercity ->
                        R.string.transport_intercity
                    it is ItineraryLegUI.Car && it.resource?.parkingService != null -> R.string.transport_car_parking
                    it is ItineraryLegUI.CompanyZoneLegUI.Transit && it.isOnDemand -> R.string.transport_on_request
                    else -> it.transportType.stringResId
                }
            }.joinToString(" + ") {
                // Resolved through the formatter's Resources, the same instance taken from
                // LocalContext above.
                legTitleFormatter.resources.getString(it)
            }.takeIf { it.isNotEmpty() }

        // An empty join (no legs, or only walking and airport-hub legs) was turned into null, so
        // no title label is drawn.
        transportTitle?.let {
            LabelText(text = it)
        }
    }
}

/**
 * Fixed-size loading placeholders that mirror ItinerarySummaryContent's top row, leg strip and
 * title line, with the same theme spacers between them.
 */
@Composable
fun SkeletonContent(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Duration + Date range
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxxs)
            ) {
                LoadingSurface(
                    width = 72f,
                    height = 24f
                )
                LoadingSurface(
                    width = 108f,
                    height = 16f
                )
            }

            // Price
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxxxs),
                horizontalAlignment = Alignment.End
            ) {
                LoadingSurface(
                    width = 54f,
                    height = 24f
                )
                LoadingSurface(
                    width = 72f,
                    height = 16f
                )
            }
        }

        FixedSpacer(height = LocalAppSpacing.current.xs)

        // Stands in for the leg strip. No width is passed, so LoadingSurface's default width
        // applies.
        LoadingSurface(
            height = 24f
        )

        FixedSpacer(height = LocalAppSpacing.current.xxs)

        LoadingSurface(
            width = 140f,
            height = 16f
        )
    }
}
