/*
 * Domain error for any other reservation failure, holding the main server message.
 */
package valrelor

import app.meep.domain.common.state.DomainError

data class OtherError(val error: String) : DomainError
