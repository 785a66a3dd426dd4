/*
 * Shows one pattern timetable for a day in a spaced column. It adds a small switch button above
 * the timetable and a note row with an icon below it. The button only appears when there is more
 * than one timetable to choose from. Clicking the button hands control to the selection callback.
 */
package veldador

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.meep.domain.models.timetable.PatternTimetable

import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton

import java.time.DayOfWeek

import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing

import app.ui.LabelText

internal class PatternTimetablesContent(
    val patternTimetables: Set<PatternTimetable>,
    val selectionCallback: PatternSelectionCallback,
    val timetable: PatternTimetable,
    val day: DayOfWeek
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.sectionSpacing)) {
            // With zero or one timetables there is nothing to switch to, so the button is left out
            // and no selection call can happen.
            if (patternTimetables.size > 1) {
                labeledButton(
                    size = ButtonSize.SMALL,
                    text = stringResource(2131953273),
                    onClick = selectionCallback
                )
            }

            // Only the single timetable passed in is shown, even when the set holds several.
            PatternTimetableContent(
                modifier = Modifier,
                pt = timetable,
                dayOfWeek = day,
            )

            // This row is always shown, whether or not the button is present.
            Row(horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.iconSpacing)) {
                Icon(
                    painter = LocalAppIcons.current.noteIcon.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                // The icon has no content description, so this label carries the note's meaning
                // for accessibility.
                LabelText(
                    text = stringResource(2131953272)
                )
            }
        }
    }
}
