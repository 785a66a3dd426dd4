/*
 * One-shot events the cancel screen reacts to: navigation, closing, or a snackbar after a cancel
 * attempt.
 */
package ticketpurchase2

import app.meep.domain.common.state.Error

sealed interface CancelEffect {
    data object OpenLogin : CancelEffect
    data object Finish : CancelEffect
    data object PurchasedTicketCancelSuccess : CancelEffect
    data class PurchasedTicketCancelError(val error: Error) : CancelEffect
    data object NavigateToOnboarding : CancelEffect
}
