/*
 * A serializable bus route whose display name depends on its route type.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.RouteType
import java.io.Serializable

data class BusRoute(
    val shortName: String,
    val longName: String,
    val color: HexColor,
    val headsign: String,
    val type: RouteType
) : Serializable {
    /**
     * Urban routes show shortName and interurban routes show longName; each new RouteType value
     * needs its own branch here.
     */
    val name: String
        get() = when (type) {
            RouteType.Urban -> shortName
            RouteType.InterUrban -> longName
        }
}
