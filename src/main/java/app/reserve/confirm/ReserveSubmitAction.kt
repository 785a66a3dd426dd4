/*
 * Runs one reservation request and publishes the result twice: first as screen state, then as a
 * one-shot ReserveCommand. The request pairs the entered code, payment token and optional leg
 * token with the reserve id, coordinate and agreements held by ReserveStateHolder.
 */
package app.reserve.confirm

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import valrelor.InsufficientBalanceError

class ReserveSubmitAction(
    private val stateHolder: ReserveStateHolder,
    private val textScannedOrWritten: String,
    private val pin: PaymentMethodToken,
    private val extra: CompanyZoneLegReserveToken?
) {

    suspend operator fun invoke() {
        val state = stateHolder.reserveRepository.reserve(
            textScannedOrWritten,
            pin,
            stateHolder.reserveId,
            extra,
            stateHolder.coordinate,
            stateHolder.userPendingLegalAgreements,
        )
        // State is emitted before any command. A result that is neither a Success with data nor a
        // Failure with an error, such as Loading, emits no command.
        stateHolder.emitState(state)

        (state as? Resource.Success)?.data?.let { reserve ->
            stateHolder.emitCommand(ReserveCommand.Success(reserve, textScannedOrWritten))
        } ?: (state as? Resource.Failure)?.error?.let { error ->
            when (error) {
                // Non-domain errors become Error. Domain errors become InsufficientBalanceError
                // only when their cause has that type, and a null message turns into empty text.
                !is Error.Domain -> stateHolder.emitCommand(ReserveCommand.Error(error))
                else -> when (error.cause) {
                    is InsufficientBalanceError -> stateHolder.emitCommand(
                        ReserveCommand.InsufficientBalanceError(error.message.orEmpty())
                    )
                    else -> stateHolder.emitCommand(ReserveCommand.Error(error))
                }
            }
        }
    }
}
