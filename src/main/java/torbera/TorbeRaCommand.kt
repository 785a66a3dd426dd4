/*
 * One-shot outcomes of a card submission: either the lookup result with its card number, or a
 * general error.
 */
package torbera

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.TorbeRaResult

sealed class TorbeRaCommand {
    data class TypeReady(val result: TorbeRaResult, val cardNumber: String) :
        TorbeRaCommand()

    data class Failure(val error: Error) : TorbeRaCommand()
}
