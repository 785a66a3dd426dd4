/*
 * Takes each combined granted flag, stores it as location availability in the notifications
 * repository, then passes it to the caller's callback.
 */
package app.ui.buttons

import notifications.NotificationsHolder

internal class GrantedStateCollector(
    private val repo: NotificationsHolder,
    private val callback: (Boolean) -> Unit,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(granted: Boolean) {
        repo.repository.setLocationAvailable(granted)
        callback(granted)
    }
}
