/*
 * Sealed set of one-shot outcomes of a reserve attempt: success with the reserve and the entered
 * code, a balance message, a wrapped error, or a payment-not-found case.
 */
package app.reserve.confirm

import app.meep.domain.models.reserve.Reserve

sealed interface ReserveCommand {
    data class Success(
        val reserve: Reserve,
        val textScannedOrWritten: String
    ) : ReserveCommand

    data class InsufficientBalanceError(
        val message: String
    ) : ReserveCommand

    data class Error(
        val error: app.meep.domain.common.state.Error
    ) : ReserveCommand

    data object ErrorPaymentNotFound : ReserveCommand
}
