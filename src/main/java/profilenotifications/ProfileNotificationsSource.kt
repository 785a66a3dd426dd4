package profilenotifications

import app.meep.domain.common.state.Resource
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileInfo
import tl.l_2

interface ProfileNotificationsSource {
    suspend fun saveProfile(profile: ProfileInfo): Resource<ProfileInfo?>

    /**
     * Returns a stream of Resource updates, unlike loadInbox, which suspends for a single result.
     */
    fun observeInbox(): l_2<Resource<List<NotificationInboxItem>>>

    suspend fun loadProfile(): Resource<ProfileInfo?>

    /**
     * The list inside a Success may be null, so callers check it as well as the state.
     */
    suspend fun loadInbox(): Resource<List<NotificationInboxItem>?>

    suspend fun updateSettings(notificationsEnabled: Boolean): Resource<ProfileInfo?>

    suspend fun setPushEnabled(enabled: Boolean): Resource<Any?>

    suspend fun clearNotifications(): Resource<List<NotificationInboxItem>?>

    /**
     * Takes the whole inbox item rather than its id; the Success value may be null.
     */
    suspend fun markNotificationRead(event: NotificationInboxItem): Resource<NotificationInboxItem?>
}
