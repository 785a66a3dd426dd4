/*
 * Immutable bottom-sheet state: the shown group, the company zones whose transits are queried,
 * fetched stop times, and login and loading flags.
 */
package meltevia

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.transit.StopTimeInfo

internal data class MelteViaBottomSheetState(
    val groupResource: MeepResource.Item.Group,
    val activeCzs: Set<CompanyZone>,
    val stopTimes: List<StopTimeInfo>,
    val isLogged: Boolean,
    val isLoading: Boolean,
)
