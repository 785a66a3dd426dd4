/*
 * Loads the shuttle company zone and then counts down how long a reservation is held. On the IO
 * scope it takes the hold seconds and id from the first shuttle zone when the lookup succeeds. It
 * clears the loading flag either way, then starts a one-second CountDownTimer on the main thread.
 * Ticks write the remaining minutes and seconds, and finishing marks the hold expired and emits
 * ReserveExpired.
 */
package checkoutui

import android.os.CountDownTimer
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType
import zones2.FirstZoneOfType
import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The hold falls back to 150 s (2 min 30 s) when the lookup fails or the zone gives no limit.
 */
private const val DEFAULT_RESERVE_HOLD_SECONDS = 150

class ShuttleCheckOutViewModel(
    private val zoneRepository: FirstZoneOfType,
) : BaseViewModel<ShuttleCheckOutState, ReserveState>(
    ShuttleCheckOutState(
        isCountDownTimerLoading = true,
        isReserveExpired = false,
        reserveHoldRemainingTime = Pair(0, 0),
        reserveHoldSeconds = DEFAULT_RESERVE_HOLD_SECONDS,
        shuttleCzId = null,
    )
) {

    var countDownTimer: CountDownTimer? = null

    init {
        ioCoroutineScope.launch {
            val result = zoneRepository.findFirstZone(TransportType.Shuttle)
            if (result is Resource.Success) {
                val zone = result.data
                updateState { state ->
                    state.copy(
                        reserveHoldSeconds = zone.maxReserveSecondsAfterTripStart
                            ?: DEFAULT_RESERVE_HOLD_SECONDS,
                        shuttleCzId = zone.id,
                    )
                }
            }

            // This runs after a failed lookup too, so the timer then starts from the default.
            updateState { state -> state.copy(isCountDownTimerLoading = false) }

            countDownTimer?.cancel()
            // The timer is created on the main thread, so its callbacks run there.
            CoroutineScope(Dispatchers.Main).launch {
                val millisInFuture = currentState.reserveHoldSeconds * 1000L
                countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
                    override fun onFinish() {
                        updateState { state -> state.copy(isReserveExpired = true) }
                        emitCommand(ReserveState.ReserveExpired)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds are floored, so 89,500 ms gives 89 s, which shows as 1 min
                        // 29 s.
                        val seconds = millisUntilFinished / 1000L
                        val minutes = (seconds / 60L).toInt()
                        val remainingSeconds = (seconds % 60L).toInt()
                        updateState { state ->
                            state.copy(reserveHoldRemainingTime = Pair(minutes, remainingSeconds))
                        }
                    }
                }.start()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
