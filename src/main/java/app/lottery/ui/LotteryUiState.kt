/*
 * Lists the lottery screen's states: idle, loading, loaded lotteries, a domain error, not logged
 * in, and no card added.
 */
package app.lottery.ui

import app.meep.domain.models.lottery.Lotteries

sealed class LotteryUiState {
    data object Idle : LotteryUiState()

    data object Loading : LotteryUiState()

    data class Success(val lotteries: Lotteries) : LotteryUiState()

    data class Error(val error: app.meep.domain.common.state.Error) : LotteryUiState()

    data object NotLoggedIn : LotteryUiState()

    data object NoCardAdded : LotteryUiState()
}
