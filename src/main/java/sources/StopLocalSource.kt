/*
 * Declares non-suspending loading and saving of stop lists, keyed by stop id.
 */
package sources

import app.meep.domain.models.stop.Stop

interface StopLocalSource {

    fun loadStops(stopId: String): List<Stop>?

    fun saveStops(stopId: kotlin.String, stops: List<Stop>)
}
