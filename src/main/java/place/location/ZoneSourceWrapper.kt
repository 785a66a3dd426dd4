/*
 * Carries one UserProfileStore, exposed as zoneSource, with no logic of its own.
 */
package place.location

import app.auth.UserProfileStore

class ZoneSourceWrapper(val zoneSource: UserProfileStore)
