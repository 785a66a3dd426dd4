/*
 * Wraps PatternTimetableContent in an invokable object that keeps a modifier, a pattern timetable
 * and a day, and passes them through unchanged.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.meep.domain.models.timetable.PatternTimetable

import java.time.DayOfWeek

private class TimetableContent(
    val modifier: Modifier,
    val timetable: PatternTimetable,
    val day: DayOfWeek
) {
    @Composable
    operator fun invoke() {
        PatternTimetableContent(
            modifier = modifier,
            pt = timetable,
            dayOfWeek = day,
        )
    }
}
