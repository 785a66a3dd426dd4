/*
 * Pairs a transport mode with an optional detail, which is either a bus route type or the Parking
 * marker.
 */
package app.meep.domain.models.companyZone

data class TransportModeInfo(
    val transportMode: TransportMode,
    val transportModeDetail: TransportModeDetail? = null
) {

    sealed class TransportModeDetail {
        data class Bus(val routeType: RouteType) : TransportModeDetail()
        object Parking : TransportModeDetail()
    }
}
