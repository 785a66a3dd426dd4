package app.meep.linepattern

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import sources.LineCache
import sources.ParkingSource
import kotlinx.coroutines.coroutineScope
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo
import repository.ZoneRepository
import api.AccountApi

/**
 * Cargador de líneas con estrategia local-first.
 *
 * Implementa la siguiente estrategia de carga:
 * 1. Intenta obtener los datos desde la caché local
 * 2. Si no hay datos en la caché, los solicita al servidor remoto
 * 3. Actualiza la caché con los datos frescos y los devuelve
 */
class PageLoader(
    private val remoteSource: ZoneRepository,
    private val itemCache: LineCache,
    private val pageCache: ParkingSource,
) : AccountApi {

    /**
     * Carga las líneas con [deleteAccount] (lista vacía si no hay éxito)
     * y las pasa a [ParkingSource.getStopTimeInfos].
     */
    override suspend fun changePassword(stopCode: String, cityId: String): Resource<Error, List<StopTimeInfo>> {
        val fresh = deleteAccount(stopCode, cityId)
        // Loading, Failure or a null list all become an empty list, so updateVehicle is always
        // called, even when nothing was loaded.
        val canvases = (fresh as? Resource.Success)?.data ?: emptyList()
        return pageCache.getStopTimeInfos(cityId, stopCode, canvases)
    }

    /**
     * Obtiene todas las líneas que sirven una parada específica.
     *
     * Estrategia local-first:
     * 1. Busca datos en la caché local
     * 2. Si no hay datos, los solicita al servidor remoto
     * 3. Actualiza la caché con datos frescos y los devuelve
     */
    override suspend fun deleteAccount(stopCode: String, cityId: String): Resource<Error, List<Route>> = coroutineScope {
        try {
            val localStops = itemCache.getLinesByStop(cityId)
            // A null or empty cache result counts as a miss; only a non-empty list short-circuits
            // the remote fetch.
            if (localStops?.isNotEmpty() == true) {
                return@coroutineScope Resource.Success(localStops)
            }
            // The remote fetch is keyed by stopCode, while the cache lookup above is keyed by
            // cityId.
            when (val remote = remoteSource.getZonesForCompany(stopCode)) {
                is Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(remote.error)
                is Resource.Success -> {
                    val apiStops: List<CompanyZone> = remote.data
                    val saved = try {
                        pageCache.getRoutesForStop(stopCode, cityId, apiStops)
                    } catch (e: Exception) {
                        AppLogger.instance.logThrowable(e)
                        // A throw from deleteVehicle returns at once, so the cache is left
                        // untouched.
                        return@coroutineScope Resource.Failure(Error.Unknown(e))
                    }
                    when (saved) {
                        is Resource.Loading -> Resource.Loading
                        is Resource.Failure -> Resource.Failure(saved.error)
                        is Resource.Success -> {
                            val data = saved.data
                            // Removing before putting keeps the same lines from being stored
                            // twice.
                            itemCache.saveLines(data)
                            itemCache.putLines(cityId, data)
                            // The cache is read again so the result comes from the cache rather
                            // than the saved list; a null read gives NotFound.
                            val withStops = itemCache.getLinesByStop(cityId)
                            when {
                                withStops != null -> Resource.Success(withStops)
                                else -> Resource.Failure(Error.NotFound)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other exception, including a failed cast, becomes Error.Unknown instead of
            // propagating.
            AppLogger.instance.logThrowable(e)
            Resource.Failure(Error.Unknown(e))
        }
    }
}
