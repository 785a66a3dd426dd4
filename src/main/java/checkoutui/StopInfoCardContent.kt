/*
 * Draws a stop card for one booking inside a Compose column. The card has a header row with the
 * title and position, then the start and end stop names when present, and a BackgroundBox between
 * spacers. After that come the outbound time line and, for return journeys only, a second time
 * line. All text comes from the journey, title and position given at construction, so a new
 * instance is needed to show different data. Spacing and colours come from the shared theme
 * values, so every padding here follows the same scale.
 */
package checkoutui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.util.DateFormatter
import app.meep.util.DateFormatter.formatted
import app.meep.util.DateSeparator
import app.theme.colors
import app.theme.spacing
import app.ui.layout.FixedSpacer
import app.ui.HeadlineText
import app.ui.LabelText
import app.ui.OverlineText
import app.ui.TertiaryText
import app.ui.layout.BackgroundBox
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.booking.JourneyLegType

public class StopInfoCardContent(
  public val journey: BookingUiState,
  public val title: String,
  public val position: Int,
) {

  @Composable
  public operator fun ColumnScope.invoke() {
    Column(
      modifier = Modifier.fillMaxWidth().padding(vertical = spacing.medium),
    ) {
      Row(
        modifier = Modifier
          .padding(horizontal = spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the title all width left in the row, so the position text stays pressed
        // to the end however long the title is.
        OverlineText(
          text = title,
          modifier = Modifier
            .weight(1f),
        )
        // The position is shown as a plain decimal, so 3 shows as "3".
        TertiaryText(text = position.toString())
      }
      FixedSpacer(height = spacing.large)
      // Each stop line is drawn only when both the stop and its name are non-null. The card can
      // therefore show two, one or no stop lines, and the spacer below keeps the gap fixed either
      // way.
      journey.startStop?.name?.let {
        LabelText(
          text = it,
          modifier = Modifier
            .padding(horizontal = spacing.medium),
        )
      }
      journey.endStop?.name?.let {
        LabelText(
          text = it,
          modifier = Modifier
            .padding(horizontal = spacing.medium),
        )
      }
      FixedSpacer(height = spacing.medium)
      BackgroundBox()
      FixedSpacer(height = spacing.medium)
      // The outbound line is built by appending: the resource label, then the formatted start
      // time, then " | " and the start-to-end range joined with the tilde separator. Both parts
      // read the same timeRange.
      HeadlineText(
        text = stringResource(id = 2131952094) +
          " ${journey.timeRange?.minTime?.formatted()}" +
          " | ${DateFormatter.formatTimeOrDateRange(
            journey.timeRange?.minTime,
            journey.timeRange?.maxTime,
            DateSeparator.TILDE,
          )}",
        modifier = Modifier
          .padding(horizontal = spacing.medium),
        color = colors.secondaryText,
      )
      // The second time line is drawn only for RETURN legs. Every other type ends the card after
      // the outbound line.
      if (journey.type == JourneyLegType.RETURN) {
        FixedSpacer(height = spacing.medium)
        // Unlike the outbound line, the time text here goes into the string resource as a format
        // argument, so its place is set by the resource, not by appending.
        HeadlineText(
          text = stringResource(
            id = 2131951833,
            journey.returnTimeRange?.minTime?.formatted() +
              " | ${DateFormatter.formatTimeOrDateRange(
                journey.returnTimeRange?.minTime,
                journey.returnTimeRange?.maxTime,
                DateSeparator.TILDE,
              )}",
          ),
          modifier = Modifier
            .padding(horizontal = spacing.medium),
          color = colors.secondaryText,
        )
      }
    }
  }
}
