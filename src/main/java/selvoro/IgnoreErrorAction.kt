/*
 * Error callback that does nothing with the error it receives.
 */
package selvoro

import app.meep.domain.common.state.Error

internal object IgnoreErrorAction : (Error) -> Unit {
    override fun invoke(error: Error) = Unit
}
