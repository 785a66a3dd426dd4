package solnevia

import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Emits the cached reserve for the token, or null when it is missing or older than the TTL. */
internal class ReserveWatchFlow(
  private val upstream: MutableStateFlow<Map<ReserveToken, EntityReserve>>,
  private val reserveToken: String,
  private val cache: SolneVia
) : Flow<Reserve?> by (upstream.map {
  /**
   * Expiry is checked only when the map emits. An entry that ages past the TTL with no other cache
   * write keeps its last emitted value.
   */
  it[ReserveToken(reserveToken)]?.takeIf { entry -> with(cache) { entry.isCacheValid() } }?.reserve
})
