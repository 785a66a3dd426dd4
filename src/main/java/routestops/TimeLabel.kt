/*
 * Lays out one stop row, with the stop name on the left wrapped to at most two lines and, when a
 * time is given, its short date-time on the right.
 */
package routestops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.format.DateFormatter.formatShortDateTime
import java.time.OffsetDateTime
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.TertiaryText

@Composable
fun render(text: String, time: OffsetDateTime?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the name all width left over after the time, so a long name wraps
        // instead of pushing the time out of the row.
        TertiaryText(
            modifier = Modifier.weight(1f),
            text = text,
            color = LocalAppColors.current.textProminent,
            maxLines = 2,
        )
        // A null time leaves only the name, which then fills the whole row.
        time?.let {
            StringText(
                text = it.formatShortDateTime(),
                color = LocalAppColors.current.textProminent,
            )
        }
    }
}
