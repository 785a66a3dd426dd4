/*
 * One-shot outcomes of account deletion, delivered to the screen as commands rather than state.
 */
package account

import app.meep.domain.common.state.Error

sealed interface ActionState {
    data object DeleteAccountSuccess : ActionState
    data class DeleteAccountFailed(val error: Error) : ActionState
}
