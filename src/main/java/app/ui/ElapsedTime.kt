/*
 * Shows a live elapsed-time label. A remembered ElapsedTimeState ticks once a second in a
 * coroutine tied to the composition, and a Row renders an optional timer icon next to a string
 * resource filled with the formatted elapsed seconds. ElapsedTimeCard wraps ElapsedTimeDisplay in
 * a padded, rounded background. ElapsedTimeDisplay creates the state and passes it to
 * ElapsedTimeRow, which only reads it, so callers that hold their own state can use ElapsedTimeRow
 * directly.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.util2.formatClock
import java.time.Instant
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun ElapsedTimeDisplay(modifier: Modifier = Modifier, startTime: Instant,  visible: Boolean = true, textColor: Color = LocalAppColors.current.iconPrimary, backgroundColor: Color = LocalAppColors.current.textPrimary, @StringRes textResId: Int) {

        // Ticking always starts here; the state and its ticker are rebuilt only when startTime
        // changes, so recomposition keeps the running count.
        val state = rememberElapsedState(startTime = startTime, running = true)


        ElapsedTimeRow(
            modifier = modifier,
            state = state,
            visible = visible,
            textColor = textColor,
            backgroundColor = backgroundColor,
            textResId = textResId
        )

}


@Composable
fun ElapsedTimeRow(
    modifier: Modifier = Modifier,
    state: ElapsedTimeState,
    visible: Boolean = true,
    textColor: Color = LocalAppColors.current.iconPrimary,
    backgroundColor: Color = LocalAppColors.current.textPrimary,
    @StringRes textResId: Int
) {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // visible only hides the icon; the elapsed text below is always drawn.
            if (visible) {
                Icon(LocalAppIconography.current.timer.painter(),
                    contentDescription = null,
                    tint = textColor)
            }

            // Reading elapsedState.longValue, the seconds from startTime to now (start at epoch
            // second 1000, now 1065 gives 65), makes each tick recompose this text; the text is
            // drawn in backgroundColor while the icon is tinted with textColor.
            StringText(
                text = stringResource(textResId, formatClock(state.elapsedState.longValue)),
                color = backgroundColor
            )
        }


}


@Composable
fun ElapsedTimeCard(
    modifier: Modifier = Modifier,
    startTime: Instant,
    visible: Boolean,
    textColor: Color = LocalAppColors.current.iconSecondary,
    backgroundColor: Color = LocalAppColors.current.textSecondary,
    borderColor: Color = LocalAppColors.current.cardBackground,
    @StringRes textResId: Int
) {

        // The first padding acts as a margin outside the rounded background and the second pads
        // the content inside it; RoundedCornerShape(8) rounds by 8 percent of the shorter side.
        // The caller's modifier applies to this Row, not to the inner display.
        Row(
            modifier = modifier
                .padding(LocalAppSpacing.current.m)
                .fillMaxWidth()
                .background(borderColor, RoundedCornerShape(8))
                .padding(horizontal = LocalAppSpacing.current.m, vertical = LocalAppSpacing.current.xs)
                .zIndex(10f)
        ) {
            ElapsedTimeDisplay(
                startTime = startTime,
                visible = visible,
                textColor = textColor,
                backgroundColor = backgroundColor,
                textResId = textResId
            )
        }

}

@Composable
fun rememberElapsedState(
    startTime: Instant = Instant.now(),
    running: Boolean = true
): ElapsedTimeState {
    // This scope is cancelled when the composable leaves composition, which ends the ticker's loop
    // at its next delay.
    val scope = rememberCoroutineScope { EmptyCoroutineContext }
    return remember(startTime, scope) {
        ElapsedTimeState(startTime, scope, running)
    }
}
