/*
 * Holds a UserProfileStore and exposes it as a public read-only property.
 */
package zone2

import app.auth.UserProfileStore

class ZoneCacheHolder(
    val repository: UserProfileStore
)
