/*
 * Renders a scrollable, padded column listing a vehicle's fares. It shows a heading built from the
 * given title, then one bullet line per price interval, with each line's wording chosen by
 * toPriceIntervalText from the interval's position in the list.
 */
package reserve.checkout

import android.content.Context
import app.meep.R
import app.meep.domain.models.fares.PriceByInterval
import app.theme.AppTheme
import app.ui.StringText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun showPriceByIntervals(title: String, intervals: List<PriceByInterval>, context: Context) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppTheme.spacing.s, vertical = AppTheme.spacing.m),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        horizontalAlignment = Alignment.Start,
    ) {
        StringText(
            text = stringResource(R.string.cost_fares, title),
        )
        // The index is passed on because only the first interval (index 0) with an end minute is
        // worded as a first-minutes fare. An empty list shows the heading alone.
        intervals.forEachIndexed { index, interval ->
            StringText(
                text = " \u00B7 ${interval.toPriceIntervalText(context, index)}",
                color = AppTheme.colors.textProminent,
            )
        }
    }
}
