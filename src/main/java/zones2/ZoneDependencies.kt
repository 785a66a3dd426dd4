package zones2

import repository.ZoneRepository
import app.auth.UserProfileStore

/**
 * Data holder pairing a user profile with a zone repository.
 * @property session current user session
 * @property repository source for zone data
 */
class ZoneDependencies(
    val session: UserProfileStore,
    val repository: ZoneRepository,
)
