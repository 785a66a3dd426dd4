/*
 * Maps the transactions Resource into the screen's TransactionsState, which refresh uses for each
 * card info emission.
 */
@file:JvmName("CardDetailOverviewViewModelKt")

package app.meep.mycard.ui.compose.detail.screen.overview

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.Transaction
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.CardReady.TransactionsState

/**
 * Each of the three Resource cases maps to its own state, and only Success carries the list
 * through.
 */
internal fun Resource<Error, List<Transaction>>.toTransactionsState(): TransactionsState =
    when (this) {
        is Resource.Success -> TransactionsState.Success(data)
        is Resource.Failure -> TransactionsState.Error
        is Resource.Loading -> TransactionsState.Loading
    }
