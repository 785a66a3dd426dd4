/*
 * Holds one PlaceSearchApi reference, exposed read-only as api.
 */
package zones

import app.client.remote.PlaceSearchApi

class ApiHolder(val api: PlaceSearchApi)
