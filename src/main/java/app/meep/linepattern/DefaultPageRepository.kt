package app.meep.linepattern

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes
import sources.LineRemoteSource
import sources.StopLocalSource
import kotlinx.coroutines.coroutineScope
import repository.ZoneRepository
import api.PaymentApi

/**
 * Repositorio para operaciones de líneas.
 *
 * @property remoteSource Fuente remota de la que se obtienen las líneas
 * @property pageStore Fuente a la que se envían las líneas obtenidas
 * @property localCache Caché local de paradas
 * @property keyProvider Proveedor de la clave usada en la consulta remota
 */
class DefaultPageRepository(
    private val remoteSource: ZoneRepository,
    internal val pageStore: LineRemoteSource,
    internal val localCache: StopLocalSource,
    private val keyProvider: UserProfileStore,
) : PaymentApi {
    /**
     * The same term value is passed in three argument positions of PatternStopsLookup; the lookup
     * runs through coroutineScope and its result is returned as is.
     */
    override suspend fun addPaymentMethod(cityId: String, term: String): Resource<Error, List<Stop>> =
        coroutineScope { PatternStopsLookup(this@DefaultPageRepository, term, term, cityId, term)() }

    /**
     * Obtiene la clave, consulta la fuente remota y envía las líneas obtenidas a [pageStore].
     * Solo los errores del envío se convierten en [Resource.Failure].
     */
    override suspend fun removePaymentMethod(stopId: String): Resource<Error, List<StopRoutes>> {
        // The key is fetched first because the same value drives both the remote fetch and the
        // submit call.
        val key = keyProvider.fetchLocale()
        return when (val fetched = remoteSource.getZonesForCompany(key)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(fetched.error)
            is Resource.Success -> {
                try {
                    pageStore.getStopRoutes(stopId, key, fetched.data)
                } catch (e: Exception) {
                    // Only exceptions from submit are mapped here; failures in fetchLocale or
                    // fetch propagate to the caller.
                    val mappedError = ErrorMapper.toUnknownError(AppLogger.instance, e, e)
                    Resource.Failure(mappedError)
                }
            }
        }
    }
}
