/*
 * Loads and saves a company's route templates as a set keyed by company id, passing each call
 * straight to the wrapped set store.
 */
package data.companyzone

import app.favourites.storage.FavouriteSetStore
import repository.ZoneModeRepository

final class ZoneTemplateStoreAdapter(
    private val source: FavouriteSetStore,
) : ZoneModeRepository {
    override suspend fun loadZonesForCompany(companyId: String): Set<*> {
        return source.loadSet(companyId)
    }

    override suspend fun saveRouteTemplates(companyId: String, routeTemplates: Set<*>) {
        source.saveSet(companyId, routeTemplates)
    }
}
