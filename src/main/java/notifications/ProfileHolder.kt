/*
 * Holds a ProfileNotificationsSource as a property and adds no behavior.
 */
package notifications

import profilenotifications.ProfileNotificationsSource

internal class ProfileHolder(val repository: ProfileNotificationsSource)
