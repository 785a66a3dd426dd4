/*
 * Shows the timing card for the reservation's current time state: a countdown during courtesy
 * time, an elapsed-time card while travelling, and nothing otherwise.
 */
package app.meep.map

import androidx.compose.runtime.Composable
import app.meep.R
import app.theme.AppTheme
import app.ui.ElapsedTimeCard
import app.ui.showCountdown

@Composable
fun TripStatusContent(
    viewModel: RealtimeScreenViewModel,
    reserveTimeState: ReserveTimeState
) {
    when (reserveTimeState) {
        is ReserveTimeState.CourtesyTimeState -> {
            showCountdown(
                endDate = reserveTimeState.endDate.toInstant(),
                showTravelTime = true,
                showHour = false,
                color = AppTheme.colors.info,
                title = R.string.generic_countdown_title,
                onCountdownChanged = { viewModel.refreshTripStatus() },
            )
        }
        
        is ReserveTimeState.TravelTimeState -> {
            // The elapsed day, hour and minute values are passed as zero and the first argument as
            // null, so the start date is the only time input given to the card.
            ElapsedTimeCard(
                null,
                startDate = reserveTimeState.startDate.toInstant(),
                showBackground = false,
                elapsedDays = 0L,
                elapsedHours = 0L,
                elapsedMinutes = 0L,
                title = R.string.reserve_map_elapsed_time_title
            )
        }
        
        is ReserveTimeState.NoTimeState -> {}
    }
}
