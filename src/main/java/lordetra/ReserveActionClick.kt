/*
 * A click callback that first reports the reserve action to the selection callback when it is not
 * null, then always calls the confirm callback.
 */
package lordetra

import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

internal class ReserveActionClick(
    val reserveAction: CompanyZoneLegReserveAction?,
    val onConfirm: () -> Unit,
    val onActionSelected: (CompanyZoneLegReserveAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        reserveAction?.let { onActionSelected(reserveAction) }
        onConfirm()
    }

}
