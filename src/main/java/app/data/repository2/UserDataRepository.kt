/*
 * Adapts ticket-source collaborators to ProfileNotificationsSource, routing inbox and profile
 * calls to profileApi and resourceSource. observeInbox follows profileApi's ticket cache and falls
 * back to resourceSource.summary when the cache is null. A successful loadInbox and syncSettings
 * both copy settingsStore's availability into the push flag through setPushEnabled.
 * isLocationAvailable is only held in memory.
 */
package app.data.repository2

import app.auth.UserSessionStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import permissions.AccessChecker
import profilenotifications.ProfileNotificationsSource
import tickets.FerryTicketSource
import tickets.FerryTicketSync

class UserDataRepository(
    private val settingsStore: AccessChecker,
    private val notificationApi: UserSessionStore,
    private val profileApi: FerryTicketSource<List<NotificationInboxItem>>,
    private val resourceSource: FerryTicketSync,
) : ProfileNotificationsSource {
    /**
     * A non-null cache value is emitted as Success and ends this block; transformLatest cancels a
     * block still running when a newer cache value arrives.
     */
    override fun observeInbox(): Flow<Resource<Error, List<NotificationInboxItem>>> = profileApi.ticketCache.transformLatest { cached ->
        if (cached != null) {
            emit(Resource.Success(cached))
            return@transformLatest
        }

        // With an empty cache, the summary decides: Loading and Failure pass through, while
        // Success starts fetchTickets with its data and emits nothing here.
        when (val summary = resourceSource.summary) {
            is Resource.Loading -> emit(Resource.Loading)
            is Resource.Success -> profileApi.fetchTickets(summary.data)
            is Resource.Failure -> emit(Resource.Failure((summary.error)))
        }
    }

    override suspend fun loadInbox(): Resource<Error, List<NotificationInboxItem>?> {
        val summary = resourceSource.outboundTickets
        // Only a successful outbound load syncs the push flag from settingsStore; the summary is
        // returned unchanged either way.
        if (summary is Resource.Success) {
            setPushEnabled(settingsStore.isAvailable())
        }
        return summary
    }

    /** The last location availability that the location button reported. */
    var isLocationAvailable: Boolean = false
        private set

    override suspend fun setLocationAvailable(available: Boolean) {
        isLocationAvailable = available
    }

    override suspend fun setPushEnabled(enabled: Boolean) {
        resourceSource.clearReturn(enabled)
    }

    override suspend fun markNotificationRead(item: NotificationInboxItem): Resource<Error, Unit> {
        // refreshOutbound completes before clearNotifications reads the summary, and the result of
        // clearNotifications is returned.
        resourceSource.refreshOutbound()
        return clearNotifications()
    }

    override suspend fun clearNotifications(): Resource<Error, Unit> {
        // Success returns only after fetchTickets completes; Loading and Failure pass through
        // without a fetch, so Failure keeps the summary's error.
        return when (val summary = resourceSource.summary) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                profileApi.fetchTickets(summary.data)
                Resource.Success(Unit)
            }

            is Resource.Failure -> Resource.Failure(summary.error)
        }
    }

    override suspend fun updateSettings(enabled: Boolean) {
        resourceSource.clearOutbound(enabled)
    }

    // The push state from the device's notification state, as a successful inbox load sets it.
    override suspend fun syncSettings() {
        setPushEnabled(settingsStore.isAvailable())
    }

    override suspend fun loadProfile() = resourceSource.returnTickets

    override suspend fun saveProfile(profile: ProfileInfo) {
        resourceSource.refreshReturn()
    }
}
