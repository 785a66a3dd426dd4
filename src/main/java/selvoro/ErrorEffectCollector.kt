/*
 * Passes the error of LoadingFailed commands to onError and ignores every other command.
 */
package selvoro

import app.meep.domain.common.state.Error

internal class ErrorEffectCollector(
    private val onError: (Error) -> Unit
) {
    suspend operator fun invoke(value: SelvoRoCommand) {
        (value as? SelvoRoCommand.LoadingFailed)?.let { state ->
            onError(state.error)
        }
    }
}
