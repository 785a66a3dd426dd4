/*
 * Holds a ProfileNotificationsSource as a public property and adds no behavior.
 */
package notifications

import profilenotifications.ProfileNotificationsSource

class SettingsHolder(val repository: ProfileNotificationsSource)
