/*
 * Passes an on or off flag straight to the source's push setting, with no checks or state of its
 * own.
 */
package notifications

import profilenotifications.ProfileNotificationsSource

internal class ToggleNotifications(val repository: ProfileNotificationsSource) {

    suspend fun setEnabled(type: Boolean) {
        repository.setPushEnabled(type)
    }
}
