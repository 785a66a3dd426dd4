/*
 * Implements ReserveService by passing each reserve operation to a remote source, and most
 * operations first gather a zone list and a GamificationOptions value. fetchReservePage turns the
 * requested status into a flag for the remote query. It writes in-progress pages to the cache and
 * saves every returned reserve in the local store. observeReserve relays the local store's stream
 * and starts a remote fetch through reserve when that stream emits null. The pendingTokens list,
 * read and changed only under its own lock, stops a token that is already being fetched from being
 * fetched again.
 */
package app.reserve

import kotlinx.coroutines.flow.distinctUntilChanged
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.reserve.ReserveToken
import app.meep.reserve.ReserveService
import app.auth.SolneVia
import app.auth.UserProfileStore
import app.steps.SuspendableStep
import app.reserve.sync.GamificationRemoteSource
import app.reserve.sync.ReserveGateway
import repository.ZoneRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.LocalDate

class ReserveRepository(
    private val localStore: ReserveGateway,
    private val remote: GamificationRemoteSource,
    private val listSource: ZoneRepository,
    private val optionsSource: SuspendableStep<GamificationOptions>,
    private val cache: SolneVia,
    private val tokenStore: UserProfileStore,
) : ReserveService {

    // Tokens whose reserve is currently being fetched from the remote source.
    private val pendingTokens = mutableListOf<ReserveToken>()

    @Suppress("UNCHECKED_CAST")
    override suspend fun listReserves(authToken: String) =
        remote.loadSettings(authToken) as List<Reserve>

    override suspend fun fetchReservePage(
        reserveStatus: ReserveStatus,
        startDate: LocalDate?,
        endDate: LocalDate?,
        paginationInfo: ReservePageInfo?,
        checkinState: List<*>?,
    ): Page<Reserve> {
        // ALL becomes null, IN_PROGRESS becomes true and PAST becomes false, so the remote call
        // receives one of three flag values.
        val isInProgress = when (reserveStatus) {
            ReserveStatus.ALL -> null
            ReserveStatus.IN_PROGRESS -> true
            ReserveStatus.PAST -> false
        }
        // The locale is read first because loadZones takes it as its argument.
        val locale = tokenStore.fetchLocale()
        val zones = loadZones(locale)
        val env = optionsSource.execute()
        val result = remote.fetchPageInfo(
            isInProgress,
            checkinState,
            zones,
            startDate,
            env,
            paginationInfo,
            endDate,
            locale,
        )
        // Only an IN_PROGRESS request, whose flag is true, writes to the cache; for ALL (null) and
        // PAST (false), the cache is left untouched.
        if (isInProgress == true) {
            cache.setReserveItems(result.content)
        }
        // Every reserve in the page is saved locally, whatever status was requested; an empty page
        // saves nothing.
        result.content.forEach { localStore.saveReserveNow(it) }
        return result
    }

    override suspend fun getReserveStatus(authToken: String?): Resource<Error, Reserve> {
        val locale = tokenStore.fetchLocale()
        val zones = loadZones(locale)
        val env = optionsSource.execute()
        return remote.fetchRewards(env, authToken, zones)
    }

    override suspend fun deleteReserve(authToken: String): Resource<Error, Unit> {
        // Here the auth token, not a locale, is passed to loadZones.
        val zones = loadZones(authToken)
        val env = optionsSource.execute()
        return remote.observeCampaigns(env, authToken, zones)
    }

    override suspend fun updateReserveNotification(
        authToken: String,
        notify: Boolean,
    ) = remote.fetchZone(authToken, notify)

    override suspend fun getInvoice(companyZoneLegReserveToken: String, external: Boolean) =
        remote.getInvoice(companyZoneLegReserveToken, external)

    override fun clearReserve(reserveToken: String) =
        localStore.deleteReserve(reserveToken)

    override suspend fun getReserveDetails(authToken: String) =
        localStore.findLegReserve(authToken)

    override suspend fun createReserve(
        authToken: String,
        subscriptionId: String,
        startDate: String?,
    ): Resource<Error, Reserve> {
        val zones = loadZones(authToken)
        val env = optionsSource.execute()
        return remote.fetchCampaigns(zones, env, startDate, subscriptionId)
    }

    override suspend fun cancelReserve(
        authToken: String,
        status: String,
    ): Resource<Error, Reserve> {
        val zones = loadZones(authToken)
        val env = optionsSource.execute()
        val result = remote.fetchOffers(env, status, zones)
        // Only a Success is saved locally; an error result is returned unchanged and the local
        // store is not touched.
        if (result is Resource.Success) {
            localStore.saveReserveNow(result.data)
        }
        return result
    }

    override suspend fun reserveTripPlan(
        schedules: TripPlanOptions,
        authToken: String,
    ): Resource<Error, Reserve> {
        val zones = loadZones(authToken)
        val env = optionsSource.execute()
        return remote.fetchTripPlans(zones, env, schedules, authToken)
    }

    override suspend fun updateReserve(
        authToken: String,
        status: String,
        successMessage: String?,
        tierCode: Boolean,
    ): Resource<Error, Reserve> {
        val zones = loadZones(authToken)
        val env = optionsSource.execute()
        return remote.fetchZoneCampaigns(zones, tierCode, env, successMessage, status)
    }

    /**
     * The token stays in pendingTokens for the whole fetch so observeReserve skips starting a
     * second fetch for it. If fetchBadges or the local save throws, the token is still removed
     * so a later null emission can start a new fetch.
     */
    private suspend fun reserve(status: String, authToken: String): Resource<Error, Reserve> {
        val token = ReserveToken(status)
        // The token is added before the first suspending call, so an observer that checks
        // pendingTokens while this fetch is under way skips it.
        synchronized(pendingTokens) { pendingTokens.add(token) }
        try {
            val zones = loadZones(authToken)
            val env = optionsSource.execute()
            val result = remote.fetchBadges(env, status, zones)
            if (result is Resource.Success) localStore.saveReserveNow(result.data)
            return result
        } finally {
            synchronized(pendingTokens) { pendingTokens.remove(token) }
        }
    }

    /**
     * A null from the local stream starts a remote fetch unless the same token is already pending.
     * Because of distinctUntilChanged, two equal results in a row reach the collector only once.
     */
    override fun observeReserve(zoneName: String, reserveToken: String): Flow<Resource<Error, Reserve>> {
        val stream = localStore.observeReserve(reserveToken)
        // Each new collector of this flow collects the local stream separately.
        return flow {
            stream.collect { reserve ->
                if (reserve != null) {
                    // A non-null reserve is wrapped as Success, and no remote call is made.
                    emit(Resource.Success(reserve))
                } else if (!synchronized(pendingTokens) { pendingTokens.contains(ReserveToken(reserveToken)) }) {
                    // reserveToken is used as the status for the token and the remote call, and
                    // zoneName is passed on to loadZones; an error Resource from the fetch is
                    // emitted as it is.
                    val result = reserve(reserveToken, zoneName)
                    emit(result)
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * A non-Success result, or a Success whose data is null, gives an empty list rather than an
     * error, so the remote calls still run with no zones.
     */
    private suspend fun loadZones(status: String): List<CompanyZone> =
        (listSource.getZonesForCompany(status) as? Resource.Success)?.data.orEmpty()
}
