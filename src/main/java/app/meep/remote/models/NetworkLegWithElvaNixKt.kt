/*
 * Converts one network leg and its elvaNix list into a domain ItineraryLeg, or returns null when
 * the leg cannot be placed. It finds the leg's company zone in elvaNix, decodes the leg geometry,
 * and fills in a missing distance and duration. It then picks the leg subtype in a fixed order:
 * walk, car, airport transit hub, transit, and otherwise a generic leg. Walk and car legs need no
 * company zone, and every other mode is dropped with a log entry when no zone matches.
 */
package app.meep.remote.models

import app.meep.customviews.search.results.DateFormatter
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.TransportCategory
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.toDomain
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.itinerary.BusRoute
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.remote.models.parking.NetworkParkResource
import app.meep.remote.models.parking.toParkResource
import kotlin.math.roundToInt
import vi.RawImageParser
import wf.GeographicUtil
import wf.PolyUtil
import yd.LoggerHolder

internal fun NetworkLegWithElvaNix.toItineraryLeg(
    polyUtil: PolyUtil,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    fetchResource: (String, String) -> MeepResource,
    rawImageParser: RawImageParser
): ItineraryLeg? {
    // This is the first elvaNix entry whose id equals the leg's companyZoneId, and it is null when
    // the list is null or nothing matches.
    val companyZone = elvaNix?.firstOrNull { it.id == networkLeg.companyZoneId }
    val points = polyUtil.decode(networkLeg.legGeometry?.points)

    var from = networkLeg.from.toDomainPlace()
    // When geometry is present, its first and last points replace the server's from and to
    // coordinates, so the fallback distance below is measured between the ends of the drawn line.
    points.firstOrNull()?.let { from = from.copy(coordinate = Coordinate(it.lat, it.lon)) }
    var to = networkLeg.to.toDomainPlace()
    points.lastOrNull()?.let { to = to.copy(coordinate = Coordinate(it.lat, it.lon)) }

    // Without a distance from the server, use the distance between the leg's end points
    val distanceFromPoints = networkLeg.distance == 0.0
    val distance = if (distanceFromPoints) {
        geographicUtil.distance(
            from.coordinate,
            to.coordinate
        )
    } else {
        networkLeg.distance
    }

    // A zero server duration falls back to the rounded distance value; for example, a distance of
    // 842.6 gives a duration of 843.
    val duration = if (networkLeg.duration == 0) {
        distance.roundToInt()
    } else {
        networkLeg.duration
    }

    val fare = networkLeg.selectedLegFare?.farePrice?.toDomain()
    val startTime = DateFormatter.toDate(networkLeg.startTime)
    val endTime = DateFormatter.toDate(networkLeg.endTime)
    // Scores are parsed only when the options ask for it; otherwise every leg carries null
    // gamifications.
    val gamification = if (gamificationOptions.parse) {
        networkLeg.gamifications.toGamificationScore(gamificationOptions.gamificationCompanyZoneId)
    } else {
        null
    }


    // Walk and car legs are the only modes that may continue without a matching company zone.
    if (companyZone == null && networkLeg.transportMode != TransportMode.Walk && networkLeg.transportMode != TransportMode.Car) {
        LoggerHolder.logger?.log("error parsing leg: companyZone is null for ${networkLeg.companyZoneId}")
        return null
    }

    // Branch order matters: TransitHubAirport is tested before the category, so an airport leg
    // never becomes a TransitLeg, even when its category is Transit.
    return when {
        networkLeg.transportMode == TransportMode.Walk -> {
            // This is true only when there is at least one step and every step is a transfer. The
            // isNotEmpty check keeps an empty step list from counting, since all on an empty list
            // is true.
            val isTransferToSameStop = networkLeg.steps.orEmpty().run {
                isNotEmpty() && all { it.isTransfer() }
            }

            ItineraryLeg.WalkingLeg(
                startTime = startTime,
                endTime = endTime,
                from = from,
                to = to,
                distance = distance,
                duration = duration,
                fare = fare,
                legGeometryPoints = points,
                gamifications = gamification,
                isTransferToSameStop = isTransferToSameStop
            )
        }

        networkLeg.transportMode == TransportMode.Car -> {
            // The parking resource comes from the destination place; without one, the car leg has
            // a null parkingResource.
            val resource: NetworkParkResource? = networkLeg.to.resource
            val localResource = resource?.let {
                it.toParkResource(fetchResource, rawImageParser)
            }
            ItineraryLeg.CarLeg(
                startTime = startTime,
                endTime = endTime,
                from = from,
                to = to,
                distance = distance,
                duration = duration,
                fare = fare,
                legGeometryPoints = points,
                gamifications = gamification,
                parkingResource = localResource
            )
        }

        // This branch lets the compiler treat companyZone as non-null in the branches that follow.
        companyZone == null -> {
            LoggerHolder.logger?.log("error parsing leg: companyZone is null for ${networkLeg.companyZoneId}")
            null
        }

        networkLeg.transportMode == TransportMode.TransitHubAirport -> {
            // The hub pickup name is taken from the destination place's number field.
            ItineraryLeg.TransitHubAirportLeg(
                startTime = startTime,
                endTime = endTime,
                from = from,
                to = to,
                companyZone = companyZone,
                distance = distance,
                duration = duration,
                fare = fare,
                legGeometryPoints = points,
                gamifications = gamification,
                transferHubPickUpName = networkLeg.to.number
            )
        }

        networkLeg.transportCategory == TransportCategory.Transit -> {
            // A leg without its own route color uses the company zone's cluster color, and missing
            // route names, headsign and trip id become empty strings.
            val color = networkLeg.routeColor ?: companyZone.clusterColor
            val gtfsRouteType = GTFSRouteType(networkLeg.routeType).toDomain()
            ItineraryLeg.TransitLeg(
                startTime = startTime,
                endTime = endTime,
                from = from,
                to = to,
                companyZone = companyZone,
                distance = distance,
                duration = duration,
                fare = fare,
                legGeometryPoints = points,
                gamifications = gamification,
                route = BusRoute(
                    shortName = networkLeg.routeShortName.orEmpty(),
                    longName = networkLeg.routeLongName.orEmpty(),
                    color = color,
                    headSign = networkLeg.headsign.orEmpty(),
                    gtfsRouteType = gtfsRouteType
                ),
                fromStopIndex = networkLeg.from.stopIndex,
                toStopIndex = networkLeg.to.stopIndex,
                tripId = networkLeg.tripId.orEmpty(),
            )
        }

        else -> {
            // Any remaining mode becomes a generic leg, with optional pickup and drop-off time
            // ranges when the server sends them.
            ItineraryLeg.OtherLeg(
                startTime = startTime,
                endTime = endTime,
                from = from,
                to = to,
                companyZone = companyZone,
                distance = distance,
                duration = duration,
                fare = fare,
                legGeometryPoints = points,
                gamifications = gamification,
                pickUpTimeRange = networkLeg.startTimeRange?.toInstantRange(),
                dropOffTimeRange = networkLeg.endTimeRange?.toInstantRange()
            )
        }
    }
}
