/*
 * Handles an error by first resetting the edit state to ProfileAction.None and then forwarding the
 * error to onError.
 */
package errors

import app.meep.domain.common.state.Error

@Suppress("KotlinFunctionalStyle")
class ErrorHandlerCallback(
    private val onStateChange: (ProfileAction) -> Unit,
    private val onError: (Error) -> Unit
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        onStateChange(ProfileAction.None)
        onError(error)
    }
}
