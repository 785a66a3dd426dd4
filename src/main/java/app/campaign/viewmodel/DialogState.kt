/*
 * Closed set of dialog or overlay states, where only the rating prompt carries data. Because the
 * class is sealed, the when in toString covers every case without an else branch.
 */
package app.campaign.viewmodel

import app.payment.card.TransactionsHistoryScreenArgs

sealed class DialogState {
    data object NoDialog : DialogState()
    data object RenrinexInfoDialog : DialogState()
    data class RateMyJourneyPromptState(val transactionsHistoryScreenArgs: TransactionsHistoryScreenArgs) : DialogState()
    data object SearchBarScreenState : DialogState()

    /**
     * Marked final so no subclass can replace these labels; only the prompt case includes its
     * payload in the text.
     */
    final override fun toString(): String {
        return when (this) {
            is NoDialog -> {
                "None"
            }

            is RateMyJourneyPromptState -> {
                "RateMyJourneyPrompt(transactionsHistoryScreenArgs=$transactionsHistoryScreenArgs)"
            }

            is RenrinexInfoDialog -> {
                "RenrinexInfoDialog"
            }

            is SearchBarScreenState -> {
                "SearchBarScreen"
            }
        }
    }
}
