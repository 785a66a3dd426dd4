/*
 * One-time errors, from reserving or from multi-plan loading, each wrapping the failing Error.
 */
package app.shuttle.form

import app.meep.domain.common.state.Error

sealed class ShuttleFormEffect {
    data class ReserveError(val error: Error) : ShuttleFormEffect()
    data class MultiPlanError(val error: Error) : ShuttleFormEffect()
}
