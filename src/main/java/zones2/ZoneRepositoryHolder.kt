package zones2

import app.auth.UserProfileStore
import repository.ZoneRepository

/**
 * Simple container combining zone repository dependencies.
 *
 * @property session current user session
 * @property repository source of zone data
 */
class ZoneRepositoryHolder(
    val session: UserProfileStore,
    val repository: ZoneRepository,
)
