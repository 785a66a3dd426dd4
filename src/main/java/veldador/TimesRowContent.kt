/*
 * Lays out each timetable time as a formatted label inside a flow row, which wraps the labels onto
 * new lines as needed.
 */
package veldador

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

import app.meep.domain.models.timetable.TimetableTime

import app.meep.format.DateFormatter.formatTime

import app.ui.LabelText

private class TimesRowContent(
    val times: Set<TimetableTime>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        // Labels follow the set's iteration order, so the shown order depends on how the set was
        // built.
        times.forEach {
            LabelText(text = it.time.formatTime())
        }
    }
}
