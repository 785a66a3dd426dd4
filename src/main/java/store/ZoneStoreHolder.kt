package store

import app.auth.UserProfileStore
import app.meep.domain.models.zone.Zone

/**
 * Saves the zone picked in the zone picker as the selected zone.
 */
class ZoneStoreHolder(private val repository: UserProfileStore) {
    suspend fun launchSave(zone: Zone) {
        repository.updateLocale(zone.id)
    }
}
