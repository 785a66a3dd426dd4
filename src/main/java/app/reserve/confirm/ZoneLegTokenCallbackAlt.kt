/*
 * When a reserve arrives, forwards the constructor's zone leg token if it is set, otherwise the
 * reserve's own token. If both are null, onReserveResourceTokenReceived is not called.
 */
package app.reserve.confirm

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.companyZoneLegReserveNotNull
import app.search.flow.ZoneLegTokenToMainMapWithRoute

class ZoneLegTokenCallbackAlt(
    private val reservableCompanyZoneLegId: CompanyZoneLegReserveToken?,
    private val onReserveResourceTokenReceived: ZoneLegTokenToMainMapWithRoute,
) : (Reserve) -> Unit {

    override fun invoke(reserve: Reserve) {
        val reservableCompanyId = reservableCompanyZoneLegId
            ?: reserve.companyZoneLegReserveNotNull?.token
        reservableCompanyId?.apply {
            onReserveResourceTokenReceived(this)
        }
    }
}
