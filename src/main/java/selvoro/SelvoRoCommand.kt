/*
 * Commands the view model emits; a failed load carries its error.
 */
package selvoro

import app.meep.domain.common.state.Error

sealed class SelvoRoCommand {

    data class LoadingFailed(val error: Error): SelvoRoCommand()

}
