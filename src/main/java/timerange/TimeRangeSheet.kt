/*
 * Shows a dialog of time ranges for one date and hands the chosen range to onAccept. Ranges are
 * generated from a start moment on that date, filtered, and mapped to labels, with a null range
 * shown as the any-time label. One Selection state holds the choice: it is seeded from the
 * incoming range, replaced on a row tap, and read both to highlight a row and to enable confirm.
 */
package timerange

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.time.TimeRange
import app.ui.buttons.labeledButton
import util.text.isToday
import app.datetimepicker2.TimeRangeGenerator
import app.datetimepicker2.filterTimeRanges
import app.meep.format.DateFormatter.formatTimeRange
import app.ui.LabelText
import app.ui.StringText
import app.theme.AppTheme
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneId

/**
 * onAccept receives the range stored in the selection, which may be null.
 */
@Composable
fun Content(
  date: LocalDate,
  range: TimeRange?,
  intervalMinutes: Int = 15,
  durationMinutes: Int = 30,
  dismiss: () -> Unit,
  onAccept: (TimeRange?) -> Unit,
) {
  val context = LocalContext.current
  // Keyed on date only, so for today the current time is captured on first composition and the
  // list is not rebuilt as the clock moves on.
  val timeRangeList = remember(date) {
    // On today the ranges start from the current time, on other days from midnight, so past slots
    // of today are not offered. The offset is the one the system zone has in force on the chosen
    // date at that time.
    val startTime = if (date.isToday()) LocalTime.now() else LocalTime.MIN
    val start =
      OffsetDateTime.of(
        date,
        startTime,
        ZoneId.systemDefault().rules.getOffset(date.atTime(startTime))
      )
    val generator = TimeRangeGenerator(start, intervalMinutes, durationMinutes)
    val generatedTimeRanges = generator.generateTimeRanges()
    // The filter gets the chosen date at 00:00 with OffsetTime.MIN's offset of +18:00, not the
    // generator's start moment.
    generatedTimeRanges.filterTimeRanges(date.atTime(OffsetTime.MIN))
  }

  val labels = remember(timeRangeList) {
    // Labels keep the list's order and size, so a row index into labels also indexes
    // timeRangeList.
    timeRangeList.map { timeRange ->
      timeRange?.let { it.formatTimeRange() } ?: context.getString(R.string.any_time_label)
    }
  }

  val selectedLabelState =
    remember(labels, range) {
      // Recomputed whenever labels or range change, which discards any row the user had tapped.
      val selection = when {
        date.isToday() && range == null -> {
          // Always select first item on today
          Selection.SelectedRange(0, range)
        }

        // Matching uses TimeRange equality, and indexOf picks the first equal entry if the list
        // holds duplicates.
        range != null && timeRangeList.any { it == range } -> {
          // Select the given [range] if it is exactly in the list
          Selection.SelectedRange(timeRangeList.indexOf(range), range)
        }

        else -> {
          // For example, a future date with a null range, or a range not in the list; confirm
          // stays disabled until a row is tapped.
          Selection.NoneSelection
        }
      }
      mutableStateOf(selection)
    }

  AlertDialog(
    onDismissRequest = dismiss,
    confirmButton = {
      labeledButton(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.s),
        text = stringResource(
          R.string.onboarding_places_accessible_search_selection_confirm
        ),
        disabled = selectedLabelState.value is Selection.NoneSelection,
        onClick = {
          val selection = selectedLabelState.value
          if (selection is Selection.SelectedRange) {
            // Passes the stored range, null for the any-time row or the today default; dismiss is
            // not called here.
            onAccept(selection.range)
          }
        }
      )
    },
    dismissButton = {
      labeledButton(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.xs),
        text = stringResource(R.string.cancel),
        onClick = dismiss
      )
    },
    title = {
      LabelText(text = stringResource(R.string.time_range_title))
    },
    text = {
      LazyColumn(
        modifier = Modifier.height(300.dp),
        state = rememberLazyListState()
      ) {
        // Tapping a row replaces the whole selection with that row's index and its range from
        // timeRangeList.
        itemsIndexed(labels) { selectedIndex, selectedLabel ->
          Column(
            modifier =
              Modifier.fillMaxWidth()
                .clickable(
                  onClick = {
                    selectedLabelState.value =
                      Selection.SelectedRange(
                        selectedIndex,
                        timeRangeList[selectedIndex]
                      )
                  }
                )
                .padding(
                  vertical =
                    AppTheme.spacing.s
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            when (val state = selectedLabelState.value) {
              is Selection.SelectedRange -> {
                // Rows are matched by index, not by range, so only the tapped or preselected
                // position is highlighted.
                if (state.index == selectedIndex) {
                  StringText(
                    text = selectedLabel,
                    color = AppTheme.colors.textProminent,
                  )
                } else {
                  LabelText(text = selectedLabel)
                }
              }

              else -> {
                // With nothing selected, every row uses the plain label style.
                LabelText(selectedLabel)
              }
            }
          }
        }
      }
    }
  )
}
