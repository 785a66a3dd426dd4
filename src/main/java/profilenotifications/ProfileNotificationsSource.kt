package profilenotifications

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileInfo
import kotlinx.coroutines.flow.Flow

interface ProfileNotificationsSource {
    suspend fun saveProfile(profile: ProfileInfo)

    /**
     * Returns a stream of Resource updates, unlike loadInbox, which suspends for a single result.
     */
    fun observeInbox(): Flow<Resource<Error, List<NotificationInboxItem>>>

    suspend fun loadProfile(): Resource<Error, ProfileInfo?>

    /**
     * The list inside a Success may be null, so callers check it as well as the state.
     */
    suspend fun loadInbox(): Resource<Error, List<NotificationInboxItem>?>

    suspend fun updateSettings(notificationsEnabled: Boolean)

    /** Sends the device's notification state after sign-in (PostLoginHolder). */
    suspend fun syncSettings()

    suspend fun setPushEnabled(enabled: Boolean)

    /** Whether the device's location is granted and on (the location button reports it). */
    suspend fun setLocationAvailable(available: Boolean)

    suspend fun clearNotifications(): Resource<Error, Unit>

    /**
     * Takes the whole inbox item rather than its id.
     */
    suspend fun markNotificationRead(event: NotificationInboxItem): Resource<Error, Unit>
}
