/*
 * Fetches zone card products for a card name and product type. It reads the locale from the user
 * profile store and then asks the data source for products, returning the data source's resource
 * result unchanged.
 */
package zonecard

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct

import app.meep.domain.models.paymentmethod.ZoneCardProductType
import app.auth.UserProfileStore
import paymentcards.source.ZoneCardProductDataSource

class ZoneCardPurchaser(
    private val repository: ZoneCardProductDataSource,
    private val client: UserProfileStore
) {
    suspend fun purchase(
        cardName: String, productType: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>> {
        // The locale must be fetched before the product request, because that request takes it as
        // an argument.
        val locale = client.fetchLocale()
        return repository.getZoneCardProductsForRoute(
            routeId = locale,
            token = cardName,
            zoneCardProductType = productType
        )
    }
}
