/*
 * One-off event that carries the error from a failed pack load.
 */
package talveno

import app.meep.domain.common.state.Error

sealed interface PackEvent {
    data class PackAvailableError(val error: Error) : PackEvent
}
