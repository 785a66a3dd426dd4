/*
 * One-off purchase outcomes: success, or failure with its error.
 */
package talveno

import app.meep.domain.common.state.Error

sealed interface PurchaseEvent {
    data object Success : PurchaseEvent
    data class PurchaseError(val error: Error) : PurchaseEvent
}
