/*
 * Resolves one company zone by reseller id, first from the local source and then from the
 * in-memory globalZones list, before asking the remote source by external reference. A remote
 * success is stored through storeElvaNix, and the same local-then-global check is repeated. If
 * both checks still miss, the result is NotFound. Cancellation is rethrown, while any other
 * exception is logged and returned as an Unknown failure.
 */
package data.companyzone

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import kotlin.coroutines.cancellation.CancellationException

suspend fun CompanyZoneRepository.zoneLookup(resellerId: String, externalReference: String, resellerKey: String):
        Resource<Error, CompanyZone>
{
    return try
    {
        var zone = this.localZoneSource.fetchValue(resellerId)
        // Local => Global
        if (zone == null)
            // The first zone whose id.value equals resellerId is taken.
            zone = this.globalZones.find({ p -> p.id.value == resellerId })
        if (zone != null)
            return Resource.Success(zone)

        when (val zoneFetchResult = this.remoteZoneSource.fetchPlaces(externalReference))
        {
            is Resource.Failure -> return Resource.Failure(zoneFetchResult.error)
            is Resource.Loading -> return Resource.Loading
            is Resource.Success ->
            {
                val (businessZones, routeTemplateForBusinessZone) = zoneFetchResult.data

                this.storeElvaNix(resellerKey, businessZones, routeTemplateForBusinessZone)
            }
        }

        zone = this.localZoneSource.fetchValue(resellerId)
        // Local => Global
        if (zone == null)
            zone = this.globalZones.find({ p -> p.id.value == resellerId })
        if (zone != null)
            return Resource.Success(zone)

        Resource.Failure(Error.NotFound)
    }
    catch (e: CancellationException)
    {
        throw e
    }
    catch (e: Exception)
    {
        // Any other exception becomes Unknown failure instead of propagating.
        AppLogger.logThrowable(e)

        Resource.Failure(Error.Unknown(e))
    }
}
