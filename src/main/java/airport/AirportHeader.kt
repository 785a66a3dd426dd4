/*
 * Draws a full-width header row for an airport. It shows an airplane icon, then a column with the
 * airport's long name as a title and its country as a smaller label beneath it. All spacing and
 * colours come from the theme's composition locals.
 */
package airport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.airport.Airport
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.TitleText
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing

@Composable
fun AirportHeader(airport: Airport) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.s)
    ) {
        // The icon is decorative. Its null contentDescription lets screen readers skip it, since
        // the airport name beside it carries the meaning.
        Icon(
            painter = LocalIcons.current.airplane.painter(),
            contentDescription = null,
            tint = LocalColors.current.secondaryText
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.xs),
            modifier = Modifier.fillMaxWidth()
        ){
            TitleText(
                text = airport.longName,
                color = LocalColors.current.onSurface
            )

            LabelText(
                text = airport.country
            )
        }

        FixedSpacer(8f)
    }
}
