/*
 * Shows a route's patterns as a full-height menu sheet: a header, a subtitle and a lazy list whose
 * rows PatternListContent builds from the patterns, the click callback and the route. The screen
 * holds no state of its own, so the caller decides what a pick or the sheet's back action does.
 */
package app.routedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route
import app.dialog4.menuSheetContent
import app.ui.AutoSizeText
import app.ui.SecondaryText
import app.theme.LocalColors
import app.theme.LocalSpacing

/**
 * Lists every pattern of the route; selecting a row hands that pattern to the caller.
 */
@Composable
fun RoutePatternsScreen(route: Route?, patterns: List<Pattern>, onPatternClick: (Pattern) -> Unit, onBackClick: () -> Unit) {
    // The sheet's first action is the back click, so leaving this way never goes through
    // onPatternClick.
    menuSheetContent(
        title = stringResource(R.string.route_pattern_list_header),
        onFirstAction = onBackClick,
    ) {
        // Fills the sheet and paints the theme background in a plain rectangle, so the rows sit on
        // an opaque surface.
        Column(
            modifier = Modifier.fillMaxSize().background(LocalColors.current.materialColors.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padded on start, top and end only, and the subtitle below adds no top padding, which
            // keeps the two texts together.
            AutoSizeText(
                stringResource(R.string.filters_pick_pattern_header),
                modifier = Modifier.padding(
                    start = LocalSpacing.current.medium,
                    top = LocalSpacing.current.medium,
                    end = LocalSpacing.current.medium,
                ),
            )
            // Only horizontal padding, which matches the header's side insets.
            SecondaryText(
                stringResource(R.string.filters_pick_pattern_last_changed_timestamp),
                modifier = Modifier.padding(horizontal = LocalSpacing.current.medium),
            )
            // Navigation bar padding keeps the last patterns reachable above the system bar.
            LazyColumn(
                modifier = Modifier.padding(top = LocalSpacing.current.medium).navigationBarsPadding(),
                content = PatternListContent(patterns, onPatternClick, route),
            )
        }
    }
}
