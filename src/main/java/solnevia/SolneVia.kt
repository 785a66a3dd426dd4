/*
 * Caches reserves in memory as a MutableStateFlow map keyed by ReserveToken. Saves and deletes
 * copy the map and swap it in through update, so flows from observeReserve see each change.
 * Expired entries stay stored, but observers get null for them, while findLegReserve searches the
 * legs of every stored reserve regardless of age.
 */
package solnevia

import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveToken
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.reserve.sync.ReserveGateway

class SolneVia : ReserveGateway {

  private val state = MutableStateFlow(emptyMap<ReserveToken, EntityReserve>())

  /**
   * refreshAt starts the entry's TTL window, and saving the same token again overwrites the entry.
   */
  override fun saveReserve(reserve: Reserve, refreshAt: Instant) = state.update {
    it.toMutableMap().apply { put(reserve.token, EntityReserve(reserve, refreshAt)) }
  }

  override fun deleteReserve(reserveToken: String) = state.update {
    it.toMutableMap().apply { remove(ReserveToken(reserveToken)) }
  }

  override fun observeReserve(reserveToken: String): Flow<Reserve?> =
    ReserveWatchFlow(state, reserveToken, this)

  override fun findLegReserve(token: String): CompanyZoneLegReserve? {
    return state.value
      .values
      .firstNotNullOfOrNull {
        it.reserve.reserveLegs?.flatMap { leg -> leg.companyZoneLegReserves }?.find { legReserve ->
          legReserve.token == CompanyZoneLegReserveToken(token)
        }
      }
  }

  internal fun EntityReserve.isCacheValid(): Boolean {
    // An entry refreshed at time t stays valid until just before t plus sixty seconds, because
    // isAfter is strict.
    return lastRefresh.plusMillis(ttlMillis).isAfter(Instant.now())
  }

  private companion object {

    val ttlMillis = TimeUnit.MINUTES.toMillis(1)
  }
}
