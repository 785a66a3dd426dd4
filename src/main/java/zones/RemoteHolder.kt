/*
 * Holds one TimetableApi reference, exposed read-only as remoteSource.
 */
package zones

import app.client.remote.TimetableApi

class RemoteHolder(val remoteSource: TimetableApi)
