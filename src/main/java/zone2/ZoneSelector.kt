/*
 * Selecting a zone first stores its id through updateLocale, then runs PostZoneChangeAction with
 * that zone.
 */
package zone2

import kotlinx.coroutines.NonCancellable
import app.meep.domain.models.zone.Zone
import app.auth.UserProfileStore
import kotlinx.coroutines.withContext
import app.usecase.reserve.PostZoneChangeAction
import app.usecase.reserve.PostZoneChangeDependencies

class ZoneSelector(
    private val repository: UserProfileStore,
    private val useCase: PostZoneChangeDependencies
) {
    suspend fun select(zone: Zone) {
        repository.updateLocale(zone.id)
        // NonCancellable lets the follow-up action finish even if the caller's coroutine is
        // cancelled after the id was stored.
        withContext(NonCancellable) { PostZoneChangeAction(dependencies = useCase, zone = zone)() }
    }
}
