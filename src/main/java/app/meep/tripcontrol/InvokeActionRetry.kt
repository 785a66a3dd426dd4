/*
 * Wraps a reserve action and its handler into a no-argument callback that passes the action to the
 * handler's invoke.
 */
package app.meep.tripcontrol

import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

class InvokeActionRetry(
    private val viewModel: ReserveActionHandler,
    private val reserveAction: CompanyZoneLegReserveAction
) : () -> Unit {
    override fun invoke() {
        viewModel.invoke(reserveAction)
    }
}
