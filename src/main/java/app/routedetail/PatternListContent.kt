/*
 * Fills a lazy list with one tappable row per pattern; implementing the LazyListScope function
 * type lets it stand in for a content lambda. Each row shows an optional route badge and the
 * pattern's label, and passes the tapped pattern to onClick.
 */
package app.routedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.LabelText
import app.ui.routecard.RouteCard

internal class PatternListContent(
    private val patterns: List<Pattern>,
    private val onClick: (Pattern) -> Unit,
    private val route: Route?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            patterns.size,
            contentType = {
                patterns[it]
                null
            }
        ) { index ->
            val pattern = patterns[index]
            // clickable comes before padding, so the whole padded row takes the tap, not just its
            // content.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick(pattern) }
                    .padding(LocalAppSpacing.current.medium),
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null route the badge is skipped and the label alone fills the row.
                route?.let { RouteCard(route = it) }
                // A pattern with no label still gets a row, with empty text.
                LabelText(
                    pattern.originDestinationOrShortName.orEmpty(),
                    Modifier.fillMaxWidth(),
                    LocalAppColors.current.warning
                )
            }
        }
    }
}
