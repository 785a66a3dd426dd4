package app.meep.zonecard2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow to fetch the zone card products of the given zone
 */
internal suspend fun ZoneCardRepository.zoneCardProductFlow(
    collector: FlowCollector<Resource<*, *>>,
    zoneId: String
) {
    // Collectors see Loading first; the product list follows once the suspending call returns.
    collector.emit(Resource.Loading)
    // Passes ZoneCardProductType.NONE with the locale from keyProvider and the given zone id.
    collector.emit(
        paymentMethodLoader.getZoneCardProductsForRoute(
            keyProvider.fetchLocale(),
            zoneId,
            ZoneCardProductType.NONE
        )
    )
}
