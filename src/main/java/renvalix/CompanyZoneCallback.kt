/*
 * Each call sends UiAction.ManageBooking, built from the captured company zone and name, to the
 * reserve action handler. Every call sends the same values.
 */
package renvalix

import actions.UiAction
import app.meep.domain.models.companyZone.CompanyZone
import map.ReserveActionHandler

private class CompanyZoneCallback(
    private val callback: ReserveActionHandler,
    private val name: String,
    private val companyZone: CompanyZone
) : () -> Unit {
    override fun invoke() {
        callback(
            UiAction.ManageBooking(
                companyZone,
                name,
            )
        )
    }
}
