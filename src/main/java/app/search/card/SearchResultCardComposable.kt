/*
 * Draws a clickable card for one search result. The itinerary summary is always shown. For
 * transit-on-demand itineraries, a tinted strip with an icon and a label follows it. Both flags
 * are remembered against searchResult, so they are recomputed only when a different result is
 * passed. When bookable, the strip's background, icon tint and text take the bookable palette;
 * otherwise they use the neutral, icon and text colours.
 */
package app.search.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.itinerary.toItinerarySummaryUI
import app.meep.domain.models.search.SearchResult
import ui.AppCard
import app.itinerary.ui.ItinerarySummaryContent
import app.theme.getColors
import app.theme.getIcons
import app.theme.getSpacing
import app.ui.HeadlineText

@Composable
fun SearchResultCard(
    modifier: Modifier,
    searchResult: SearchResult,
    onClick: () -> Unit
) {
    val isOnDemand = remember(searchResult) {
        searchResult.itinerary.isTransitOnDemand
    }
    val isBookable = remember(searchResult) {
        searchResult.itinerary.isTransitOnDemandBookable
    }
    AppCard(modifier = modifier, onClick = onClick) {
        // The second argument is passed by position and is the result mapped to its summary model.
        ItinerarySummaryContent(
            modifier = Modifier.padding(getSpacing().contentPadding),
            searchResult.toItinerarySummaryUI(),
            legs = searchResult.itinerary.legs,
        )
        // When the itinerary is not on demand, the card holds only the summary, and isBookable
        // goes unused.
        if (isOnDemand) {
            // The background comes before padding, so the 16% tint fills the whole full-width
            // strip, padding included.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (isBookable) getColors().bookable.container.copy(alpha = 0.16f)
                        else getColors().neutral.copy(alpha = 0.16f),
                        shape = RectangleShape
                    )
                    .padding(getSpacing().contentPadding),
                horizontalArrangement = Arrangement.spacedBy(getSpacing().itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so screen readers get the meaning from the
                // label next to it.
                Icon(
                    modifier = Modifier
                        .size(16.dp),
                    painter = getIcons().onDemand.painter(),
                    contentDescription = null,
                    tint = if (isBookable) getColors().bookable.content else getColors().icon
                )
                HeadlineText(
                    text = stringResource(
                        R.string.on_demand_service
                    ),
                    color = if (isBookable) getColors().bookable.content else getColors().text
                )
            }
        }
    }
}
