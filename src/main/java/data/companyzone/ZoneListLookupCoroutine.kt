/*
 * Loads a reseller's company zone list, local first. A non-empty cached list is returned at once.
 * Otherwise the remote source is queried by legal entity code, its result is stored through
 * storeElvaNix, and the local source is read again. Remote Failure and Loading results are passed
 * back unchanged, and cancellation is rethrown so coroutine cancellation still propagates.
 */
package data.companyzone

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import kotlin.coroutines.cancellation.CancellationException

suspend fun CompanyZoneRepository.zoneListLookup(resellerId: String, rvtmLegalEntityCode: String, resellerKey: String):
        Resource<Error, List<CompanyZone>>
{
    return try
    {
        // Local
        val zones = this.localZoneSource.loadList(resellerId)

        // Success
        if (zones != null && zones.isNotEmpty())
            return Resource.Success(zones)

        // Fetch from Remote
        when (val zoneFetchResult = this.remoteZoneSource.fetchPlaces(rvtmLegalEntityCode))
        {
            is Resource.Failure -> return Resource.Failure(zoneFetchResult.error)
            is Resource.Loading -> return Resource.Loading
            is Resource.Success ->
            {
                val (businessZones, routeTemplateForBusinessZone) = zoneFetchResult.data

                this.storeElvaNix(resellerKey, businessZones, routeTemplateForBusinessZone)
            }
        }

        // Try again
        val newZones = this.localZoneSource.loadList(resellerId)

        // After storing, an empty list still counts as success; only a null list becomes NotFound.
        if (newZones != null)
            Resource.Success(newZones)
        else
            Resource.Failure(Error.NotFound)
    }
    catch (e: CancellationException)
    {
        throw e
    }
    catch (e: Exception)
    {
        // Any other exception is logged and turned into an Unknown failure.
        AppLogger.logThrowable(e)

        Resource.Failure(Error.Unknown(e))
    }
}
