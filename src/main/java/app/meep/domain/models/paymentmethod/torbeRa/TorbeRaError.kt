/*
 * Sealed domain error type whose only case is an incorrect number.
 */
package app.meep.domain.models.paymentmethod.torbeRa

import app.meep.domain.common.state.DomainError

sealed class TorbeRaError : DomainError {
    data object IncorrectNumber: TorbeRaError()
}
