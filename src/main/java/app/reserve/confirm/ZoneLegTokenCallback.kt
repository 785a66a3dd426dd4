/*
 * Reserve callback that chooses a company zone leg token and forwards it. The token given at
 * construction takes precedence, the reserve's own token is the fallback, and nothing is forwarded
 * when both are null.
 */
package app.reserve.confirm

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.companyZoneLegReserveNotNull
import app.search.flow.ZoneLegTokenToMainMapWithRoute

class ZoneLegTokenCallback(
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
