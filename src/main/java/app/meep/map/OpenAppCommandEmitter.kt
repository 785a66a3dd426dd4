/*
 * Builds a launch action for one leg of a reservation and emits it to the screen. When no action
 * can be built, it logs the reservation and emits a generic error instead. The action is chosen in
 * order. An airport transit hub with a flight gets a deep link filled with the flight's main point
 * of interest. A parking resource gets a geo URI. Any other leg with a company zone gets an action
 * from ThirdPartyAppLauncher built from the zone and the resource URL.
 */
package app.meep.map

import android.net.Uri
import app.launcher.ThirdPartyAppLauncher
import app.launcher.ThirdPartyAppLauncher.LaunchAction
import app.logging.AppLogger
import app.meep.domain.models.airport.mainInterestPoi
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.parking.ParkingResourceType
import app.meep.domain.models.reserve.ReserveLegToken
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.reserve.ReserveWithInfo
import app.meep.realtime.utils.AenaDeeplinkFormatter.InvalidDeeplinkFormatException
import kotlinx.coroutines.CoroutineScope

class OpenAppCommandEmitter(
    private val viewModel: RealtimeScreenViewModel,
    private val legWithActions: ReserveLegWithActions,
    private val reserveWithActions: ReserveWithActions
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val openAppCommand = getOpenAppCommand(
            reserveLegToken = legWithActions.reserveLeg.token,
            reserveWithInfo = reserveWithActions.reserveWithInfo
        )
        
        openAppCommand?.let {
            viewModel.emitCommand(MapEffect.OpenAppCommandEffect(it))
        } ?: run {
            AppLogger.debug("Unable to get OpenAppCommand in RealtimeScreenViewModel. Info:\nReserveWithActions: $reserveWithActions")
            viewModel.emitCommand(MapEffect.SomethingWentWrongEffect)
        }
    }
    
    private fun getOpenAppCommand(
        reserveLegToken: ReserveLegToken,
        reserveWithInfo: ReserveWithInfo
    ): LaunchAction? {
        val reserve = reserveWithInfo.reserve
        // The leg is matched by token.
        val reserveLeg = reserve.reserveLegs.firstOrNull { it.token == reserveLegToken }
        val companyZoneOrNull = reserveLeg?.companyZone
        val flight = reserveWithInfo.flight
        // The leg's position in reserveLegs is used to index the legs of the first itinerary. No
        // match gives -1, and getOrNull then yields a null resource.
        val legIndex = reserve.reserveLegs.indexOfFirst { it.token == reserveLegToken }
        val resource = reserve.tripPlanResult?.itineraries?.firstOrNull()?.legs?.getOrNull(legIndex)?.resource
        
        // In this branch, a missing URI, a missing main POI id or a template without the
        // placeholder all fall back to a launch action built from the zone with no resource URL.
        return if (companyZoneOrNull?.transportMode == TransportMode.TransitHubAirport && flight != null) {
            companyZoneOrNull.androidOpenAppUri
                ?.let { uri ->
                    flight.mainInterestPoi?.id
                        ?.let { flightId ->
                            try {
                                // The exception is caught just below, so a bad template is only
                                // logged and becomes null, which triggers the fallback.
                                if (!uri.contains("{destinationPOI}")) {
                                    throw InvalidDeeplinkFormatException("Deeplink format $uri is not valid.")
                                }
                                // Swap the pre-production host for the production one before filling in the POI
                                val formattedUri = uri
                                    .replace("aspa-pre.aena.es", "aspa.aena-aeropuertos.es")
                                    .replace("{destinationPOI}", flightId)
                                LaunchAction.OpenAppUri(Uri.parse(formattedUri))
                            } catch (e: InvalidDeeplinkFormatException) {
                                AppLogger.logThrowable(e)
                                null
                            }
                        }
                }
                ?: ThirdPartyAppLauncher.createLaunchAction(companyZoneOrNull, null)
        } else if (resource?.parkingResourceType == ParkingResourceType.PARKING) {
            // For example, lat 40.4 and lon -3.7 give geo:40.4,-3.7?q=40.4,-3.7, which uses the
            // spot both as the map position and as the query.
            val coordinateStr = "${resource.position.lat},${resource.position.lon}"
            val geoUrl = "geo:$coordinateStr?q=$coordinateStr"
            LaunchAction.OpenAppUri(Uri.parse(geoUrl))
        } else {
            // Without a company zone this yields null, which invoke turns into
            // SomethingWentWrongEffect.
            companyZoneOrNull?.let { ThirdPartyAppLauncher.createLaunchAction(it, resource?.resourceUrl) }
        }
    }
}
