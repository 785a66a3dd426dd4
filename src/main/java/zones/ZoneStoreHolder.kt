/*
 * Holds one TimetableApi reference, exposed read-only as store.
 */
package zones

import app.client.remote.TimetableApi

class ZoneStoreHolder(val store: TimetableApi)
