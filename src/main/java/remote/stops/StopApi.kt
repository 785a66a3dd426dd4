/*
 * Declares non-suspending stop access: storing stops under a name, fetching a single stop that may
 * be absent, and listing lines for a stop.
 */
package remote.stops

import app.meep.domain.models.resource.StopResource

public interface StopApi {
    public fun storeStops(stopName: String, vararg stops: StopResource)

    public fun getStop(stopIdentifier: String, userInput: String?, line: String?): StopResource?

    public fun getLines(stopIdentifier: String, userInput: String): List<StopResource>
}
