/*
 * Declares a suspending lookup that returns stop resources for an optional coordinate, the user's
 * input text and a line.
 */
package remote.stops

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.resource.StopResource

public interface LocationLookupApi {
    public suspend fun getAddress(coordinate: Coordinate?, userInput: String, line: String): List<StopResource>
}
