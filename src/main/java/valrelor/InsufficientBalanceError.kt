/*
 * Domain error for a LOW_BALANCE API failure, carrying the server's message.
 */
package valrelor

import app.meep.domain.common.state.DomainError

data class InsufficientBalanceError(val error: String) : DomainError
