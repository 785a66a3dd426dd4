/*
 * Renders one car leg of an itinerary as a row. It shows a leg icon with a solid accent-colored
 * line, the departure address and the start time, and a trailing block with the travel duration
 * and an optional fare tag. The address is the leg's addressWithStopNumber when that is non-null.
 * Otherwise it falls back to text looked up through the TravelEstimator in a LaunchedEffect. Both
 * that state and the effect are keyed on the leg, so a new leg resets the text and restarts the
 * lookup.
 */
package app.transit.ui2

import androidx.compose.foundation.layout.PaddingValues
import app.meep.R
import app.meep.format.DateFormatter.formatShortDateTime
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.button.InformativeTag
import app.button.Tag
import app.location.state.TravelEstimator
import app.meep.common.models.toHuman
import app.meep.domain.models.itinerary.ItineraryLeg
import app.theme.AppColorPalettes
import app.theme.AppTheme
import app.ui.StringText
import app.ui.TertiaryText
import app.util2.formatSeconds

object CarLegRow {

    /**
     * modifierHolder becomes drawLegIcon's padding and legDetailsState becomes its icon. Both rows
     * are composed inside drawLegIcon's content and trailing slots, so those slots read the state
     * declared here.
     */
    @Composable
    internal fun render(
        modifier: Modifier,
        modifierHolder: PaddingValues,
        legDetailsState: LegDetailsState,
        travelEstimator: TravelEstimator,
        itineraryLeg: ItineraryLeg.CarLeg,
        showStopName: Boolean
    ) {
        // Read during composition so the fare can be turned into text with it later in the
        // trailing slot.
        val context = LocalContext.current

        // Keyed on the leg, so a different leg starts with empty text instead of the previous
        // leg's address. Until the estimate arrives, the fallback shown is empty.
        val fromAddress = remember(itineraryLeg) { mutableStateOf("") }

        LaunchedEffect(itineraryLeg) {
            val coordinates = itineraryLeg.from.coordinate
            // Runs once per leg. The callback writes into the remembered state, which recomposes
            // the address text. If no summary is ever delivered, the fallback stays empty.
            travelEstimator.estimateSummary(coordinates, false) { summary ->
                fromAddress.value = summary.address
            }
        }

        val accentColor = AppColorPalettes.accentColor

        LegIcons.drawLegIcon(
            modifier = modifier,
            icon = legDetailsState,
            tint = accentColor,
            lineStyle = null,
            secondaryLineStyle = TripItemLineStyle(accentColor, BookingUiState.SOLID),
            padding = modifierHolder,
            content = {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s)
                ) {
                    // Weight 1f gives the address all the width the time text leaves free. Long
                    // addresses wrap to at most two lines.
                    TertiaryText(
                        text = itineraryLeg.from.addressWithStopNumber ?: fromAddress.value,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.LocalAppColors.current.textProminent,
                        maxLines = 2
                    )
                    // The start time is always shown; showStopName is not read.
                    StringText(
                        text = itineraryLeg.startTime.formatShortDateTime()
                    )
                }
            },
            trailing = {
                val durationText = formatSeconds(itineraryLeg.durationSecs)

                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    androidx.compose.foundation.layout.Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.LocalAppSpacing.current.xs),
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xxs),
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    ) {
                        app.ui.layout2.EmptyStateScreen()
                        // The label is the resource text, a space, then the formatted duration in
                        // parentheses.
                        StringText(
                            text = "${stringResource(R.string.transit_traveling)} ($durationText)"
                        )
                    }

                    // If either selectedLegFare or its fare is null, the tag is left out and only
                    // the duration row is drawn.
                    itineraryLeg.selectedLegFare?.fare?.let { fare ->
                        val fareText = fare.toHuman(context)
                        InformativeTag(
                            text = fareText,
                            icon = AppTheme.LocalAppIconography.current.fareIcon,
                            tag = Tag.Default
                        )
                    }
                }
            }
        )
    }
}
