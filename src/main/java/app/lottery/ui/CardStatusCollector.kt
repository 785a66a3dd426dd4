/*
 * Turns each login value into a lottery UI state: logged out gives NotLoggedIn, while logged in
 * fetches events once and maps the card status to Success, NoCardAdded or an error state. With a
 * card it also builds a CardCountdownTimer toward the next draw, and that timer's finish calls the
 * view model to run this path again.
 */
package app.lottery.ui

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.lottery.LotteryCardStatus
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/**
 * Collects the login state and publishes the lottery UI state for the current card status.
 */
class CardStatusCollector(
    private val viewModel: LotteryViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onRefreshRequested(value)
    }

    private suspend fun onRefreshRequested(loggedIn: Boolean) {
        val emitter = viewModel._state
        if (loggedIn.not()) {
            emitter.emit(LotteryUiState.NotLoggedIn)
        } else {
            val result = viewModel.lotteryUseCase.client.observeEvents()
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    when (data.cardStatus) {
                        LotteryCardStatus.WITH_CARD -> emitter.emit(LotteryUiState.Success(data))
                        LotteryCardStatus.NO_CARD -> emitter.emit(LotteryUiState.NoCardAdded)
                        LotteryCardStatus.UNKNOWN -> emitter.emit(LotteryUiState.Error(Error.NotFound))
                        else -> {}
                    }
                    if (data.cardStatus == LotteryCardStatus.WITH_CARD) {
                        val amount = data.nextDraw.date
                        // Negative once the draw time has passed, so a draw one second ago gives
                        // -1000.
                        val nextDraw = ChronoUnit.MILLIS.between(OffsetDateTime.now(), amount)

                        viewModel.countDownTimer = CardCountdownTimer(nextDraw, viewModel)
                        // The timer is stored even when not started, so a span of zero or less
                        // leaves the countdown state unchanged.
                        if (nextDraw > 0) viewModel.countDownTimer?.start()
                    }
                }

                is Resource.Failure -> {
                    emitter.emit(LotteryUiState.Error(result.error))
                }

                else -> {}
            }
        }
    }
}
