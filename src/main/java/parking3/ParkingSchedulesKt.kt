/*
 * Renders a parking's schedule as a labelled column with one full-width row per entry, in list
 * order. Each row puts a localized day name on the left and either the opening-closing hour range
 * or a closed label on the right, pushed apart by SpaceBetween.
 */
package parking3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.common.models.locale.getCurrentLocale
import app.meep.domain.models.DayOfTheWeek
import app.meep.domain.models.parking.ParkingSchedule
import app.ui.OverlineText
import app.ui.StringText
import java.time.DayOfWeek
import java.time.format.TextStyle

@Composable
fun ParkingSchedulesContent(parkingSchedules: List<ParkingSchedule>) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		OverlineText(text = stringResource(R.string.parking_details_schedule_label))
		for (schedule in parkingSchedules) {
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top,
			) {
				val day = schedule.day
				// Holidays has no java.time counterpart, so it uses a string resource instead.
				// Weekdays map to DayOfWeek and take their full name in the current locale, so
				// Monday under a Spanish locale shows "lunes".
				val dayOfWeek = if (day != DayOfTheWeek.Holidays) {
					when (day) {
						DayOfTheWeek.Monday -> DayOfWeek.MONDAY
						DayOfTheWeek.Tuesday -> DayOfWeek.TUESDAY
						DayOfTheWeek.Wednesday -> DayOfWeek.WEDNESDAY
						DayOfTheWeek.Thursday -> DayOfWeek.THURSDAY
						DayOfTheWeek.Friday -> DayOfWeek.FRIDAY
						DayOfTheWeek.Saturday -> DayOfWeek.SATURDAY
						DayOfTheWeek.Sunday -> DayOfWeek.SUNDAY
						else -> throw IllegalArgumentException("DayOfTheWeek $day cannot be holidays")
					}.getDisplayName(TextStyle.FULL, getCurrentLocale()) ?: ""
				} else {
					stringResource(R.string.common_holiday)
				}
				StringText(text = dayOfWeek)
				// Only Opened schedules carry hours, so any other schedule type shows the closed
				// label.
				val text = if (schedule is ParkingSchedule.Opened) {
					"${schedule.openingHour} - ${schedule.closingHour}"
				} else {
					stringResource(R.string.common_closed)
				}
				StringText(text = text)

			}
		}
	}
}
