/*
 * Keeps NotificationInboxState by collecting the use case's flow on ioCoroutineScope, starting in
 * init. Each emission maps Loading, Failure or Success onto the state. A notification id passed in
 * is held as pending until a Success list contains it, and then it is selected once. Refresh and
 * read marking go through the repository.
 */
package notifications.inbox

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.notifications.NotificationInboxItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notifications.NotificationsUseCase
import profilenotifications.ProfileNotificationsSource
import viewmodel.BaseViewModel

/**
 * Observes the signed-in user's inbox; [notificationId], when not blank, opens that notification
 * once the inbox holds it.
 */
class NotificationInboxViewModel(
    val showBackButton: Boolean,
    private val notificationId: String,
    notificationsUseCase: NotificationsUseCase,
    private val repository: ProfileNotificationsSource,
) : BaseViewModel<NotificationInboxState, Unit>(NotificationInboxState()) {

    /**
     * A blank id becomes null, which no item id matches: "" never selects anything.
     */
    private var pendingId: String? = notificationId.takeIf { it.isNotBlank() }

    init {
        notificationsUseCase.observe(ignoreAuth = false).onEach { result ->
            when (result) {
                is Resource.Loading -> updateState { it.copy(isLoading = true) }
                is Resource.Failure -> updateState { it.copy(isLoading = false, error = result.error as Error) }
                is Resource.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val items = result.data as List<NotificationInboxItem>
                    updateState { it.copy(isLoading = false, error = null, notifications = items) }
                    items.firstOrNull { it.id == pendingId }?.let {
                        // Cleared before selecting, so later emissions never reopen it after the
                        // user has closed it.
                        pendingId = null
                        selectNotification(it)
                    }
                }
            }
        }.launchIn(ioCoroutineScope)
    }

    fun refreshNotifications() {
        // Refresh only resets the flags; on success the new list arrives through the flow observed
        // in init, so isLoading stays true until it emits.
        updateState { it.copy(isLoading = true, error = null) }
        ioCoroutineScope.launch {
            val result = repository.clearNotifications()
            // Only a failure is written to the state here.
            if (result is Resource.Failure) updateState { it.copy(isLoading = false, error = result.error) }
        }
    }

    fun selectNotification(item: NotificationInboxItem) {
        updateState { it.copy(selectedNotification = item) }
        // Only unopened items call markNotificationRead, so reopening a read item makes no
        // repository call.
        if (!item.opened) ioCoroutineScope.launch { repository.markNotificationRead(item) }
    }
}
