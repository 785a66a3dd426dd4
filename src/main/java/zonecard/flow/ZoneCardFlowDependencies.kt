package zonecard.flow

import app.auth.UserProfileStore
import paymentcards.source.ZoneCardProductDataSource
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Groups the sources needed by ZoneCardPackFlowCollector; companyZoneRepo is a UserProfileStore.
 */
class ZoneCardFlowDependencies(
    val zoneCardRepo: ZoneCardProductDataSource,
    val companyZoneRepo: UserProfileStore,
) {
    /** The zone's packs (PacksViewModel's call): Loading, then the zone's pack products, as ZoneCardPackFlowCollector emits them. */
    fun getPacks(): Flow<Resource<Error, List<ZoneCardProduct>>> = flow { ZoneCardPackFlowCollector(this@ZoneCardFlowDependencies).collect(this) }
}
