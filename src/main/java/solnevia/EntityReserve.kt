package solnevia

import app.meep.domain.models.reserve.Reserve
import java.time.Instant

/**
 * lastRefresh is the start of the TTL window that SolneVia applies to this entry.
 */
internal data class EntityReserve(val reserve: Reserve, val lastRefresh: Instant)
