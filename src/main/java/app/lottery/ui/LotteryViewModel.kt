/*
 * Holds the lottery UI state and the countdown state. On creation, on retry and when the timer
 * finishes, it relaunches a coroutine that sets Loading and feeds login presence into a
 * CardStatusCollector.
 */
package app.lottery.ui

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.holder2.ClientHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.meep.login.UserPresenceProvider

class LotteryViewModel(
    val lotteryUseCase: ClientHolder,
    private val cardFlowProvider: UserPresenceProvider,
) : BaseViewModel<LotteryUiState, Unit>(LotteryUiState.Idle) {
    val stateFlow = MutableStateFlow(CountDownState())
    var countDownTimer: CardCountdownTimer? = null
    private var observeJob: Job? = null


    init {
        observeCardStatus()
    }

    fun observeCardStatus() {
        // Cancelling the previous job leaves only one collector publishing states at a time.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            _state.emit(LotteryUiState.Loading)
            cardFlowProvider.observeUserPresence()
                .collect(CardStatusCollector(this@LotteryViewModel))
        }
    }

    /** Written from its caller (DispatchErrorRetryThenInvoke, the error screen's try again): observes the card status anew. */
    fun retry() = observeCardStatus()

    override fun onCleared() {
        super.onCleared()
        // Stops a running timer so it no longer ticks into this cleared view model.
        countDownTimer?.cancel()
    }
}
