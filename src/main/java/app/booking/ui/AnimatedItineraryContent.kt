/*
 * Renders the courtesy part of a booking screen as the body of an animated content block. For a
 * CourtesyTime state it shows an auto-updating countdown to that state's end time on the theme's
 * warning color. When the countdown expires, a ResetStatesAction sets the courtesy state to None
 * and the booking state to PreReserveExpired. The None state renders nothing.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.meep.R
import app.theme.LocalAppColors
import app.ui.ShowCountdownWithBackground

/**
 * Animated content for the courtesy state: while courtesy time is active it shows a
 * countdown to its end, passing an action that resets both states.
 */
class AnimatedItineraryContent(
    private val modeState: MutableState<CourtesyState>,
    private val loadState: MutableState<BookingState>
) : @Composable (AnimatedContentScope, CourtesyState) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, state: CourtesyState) {
        when (state) {
            is CourtesyState.CourtesyTime -> {
                val reservationDeadline =
                    state.endDateTime.toInstant()
                val warningColor = LocalAppColors.current.warning
                // remember keeps one action instance across recompositions of this branch instead
                // of building a new one each time.
                val onExpired = remember { ResetStatesAction(modeState, loadState) }

                ShowCountdownWithBackground(
                    expiryTime = reservationDeadline,
                    autoUpdate = true,
                    backgroundColor = warningColor,
                    textResId = R.string.map_test_tag,
                    onExpired = onExpired
                )
            }
            is CourtesyState.None -> {}
        }
    }
}
