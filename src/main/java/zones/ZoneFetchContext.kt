/*
 * Bundles a TimetableApi with a ZoneEventEmitter; ZoneFetchCollector reads only remoteSource.
 */
package zones

import app.client.remote.TimetableApi

class ZoneFetchContext(
    val remoteSource: TimetableApi,
    val finder: ZoneEventEmitter,
)
