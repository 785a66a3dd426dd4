/*
 * Converts a network trip-plan leg into a domain ItineraryLeg, picking the subtype from the
 * transport mode. It finds the leg's company zone in the supplied list and replaces the from/to
 * coordinates with the first and last geometry points. It fills in a missing distance or duration,
 * gathers the fares and an optional gamification score, then branches on the mode. Walk and car
 * legs need no zone; every other mode returns null when the zone is missing.
 */
package app.meep.remote.models

import geo.GeographicUtil
import image.RawImageParser
import logging.Logger
import app.meep.domain.models.HexColor
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.toDomain as toServiceType
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.TransitRoute
import app.meep.remote.models.itinerary.toLegFare
import app.meep.remote.models.parking.toItineraryLegResource
import app.meep.remote.models.tripplan.NetworkLeg
import app.meep.remote.models.tripplan.toDomainPlace
import app.meep.remote.models.tripplan.toGamificationScore
import java.time.OffsetDateTime
import kotlin.math.roundToInt

/**
 * The zone list elvaNix is searched by companyZoneId, so a null list or no match leaves
 * companyZone null. The result is null only when a leg that is neither walk nor car has no
 * matching zone.
 */
internal fun NetworkLeg.toItineraryLeg(
    elvaNix: List<CompanyZone>?,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    rawImageParser: RawImageParser,
): ItineraryLeg? {
    val companyZone = elvaNix?.firstOrNull { it.id == companyZoneId }
    val points = legGeometry?.points ?: emptyList()
    var legFrom = from.toDomainPlace()
    // Geometry endpoints take precedence over the coordinates of the network places, so the leg's
    // ends match its drawn line. With no points, the original coordinates stay.
    points.firstOrNull()?.let { legFrom = legFrom.copy(coordinate = Coordinate(it.lat, it.lon)) }
    var legTo = to?.toDomainPlace()
    points.lastOrNull()?.let {
        // When the network leg has no destination, legTo stays null even if points exist, because
        // copy is only reached through a null-safe call.
        legTo = legTo?.copy(coordinate = Coordinate(it.lat, it.lon))
    }
    val legDistance =
        when {
            // A zero distance is treated as missing. Example: with distance 0.0 and a destination
            // present, the distance is computed between the two endpoints, using Coordinate.empty
            // if the destination has no coordinate. With no destination it is 0.0.
            distance != null && distance != 0.0 -> distance
            legTo != null ->
                geographicUtil.distance(
                    legFrom.coordinate,
                    legTo.coordinate ?: Coordinate.empty
                )
            else -> 0.0
        }
    // A null or zero duration falls back to the leg distance rounded to an Int, so a legDistance
    // of 1234.6 gives a duration of 1235.
    val legDuration = when {
        (duration != null && duration != 0) -> duration
        else -> legDistance.roundToInt()
    }

    val selectedFare = selectedLegFare?.toLegFare(rawImageParser)
    val availableFares = avariableLegFares?.map { it.toLegFare(rawImageParser) } ?: emptyList()
    // selectedFares is the available fares followed by the selected fare, if there is one.
    val fares = (availableFares + listOfNotNull(selectedFare))
    val startDateTime = startTime
    // A missing end time becomes OffsetDateTime.MIN, while startTime is passed through unchanged.
    val endDateTime = endTime ?: OffsetDateTime.MIN
    // A score is computed only when the options' parse flag is true; otherwise, or when
    // gamifications is null, the score is null.
    val validGamification = gamificationOptions.takeIf { it.parse }
    val gamificationScore = validGamification?.let {
        gamifications?.toGamificationScore(it.gamificationCompanyZoneId)
    }
    // This local shadows the network property of the same name, so every later check tests the
    // resolved TransportMode.
    val transportMode = TransportMode.find(transportMode)

    // ALL LEGS SHOULD HAVE A COMPANY ZONE
    // BUT WALK AND CAR LEGS MAY COME WITHOUT A COMPANY ZONE
    if (companyZone == null && transportMode !in listOf(TransportMode.Walk, TransportMode.Car)) {
        Logger.error("error parsing leg: companyZone is null for $companyZoneId")
        return null
    }

    return when {
        transportMode == TransportMode.Walk -> {
            // A walk leg counts as a transfer only if it has at least one step and every step is
            // flagged; a null or empty step list gives false.
            val isTransfer = !steps.isNullOrEmpty() && steps.all { it.isTransfer }
            ItineraryLeg.WalkingLeg(
                startDateTime = startDateTime,
                startTimeRange = startTimeRange?.toTimeRange(),
                endDateTime = endDateTime,
                endTimeRange = endTimeRange?.toTimeRange(),
                from = legFrom,
                to = legTo ?: Place.EMPTY,
                distance = legDistance,
                duration = legDuration,
                legFare = selectedFare,
                legGeometry = points.toDomain(),
                legGamification = gamificationScore,
                allLegFares = availableFares,
                selectedFares = fares,
                resource = null,
                isTransfer = isTransfer,
            )
        }

        // Car legs take their resource from the destination place first, then from the selected
        // fare.
        transportMode == TransportMode.Car -> {
            // car leg not have company zone
            ItineraryLeg.CarLeg(
                startDateTime = startDateTime,
                startTimeRange = startTimeRange?.toTimeRange(),
                endDateTime = endDateTime,
                endTimeRange = endTimeRange?.toTimeRange(),
                from = legFrom,
                to = legTo ?: Place.EMPTY,
                distance = legDistance,
                duration = legDuration,
                legFare = selectedFare,
                legGeometry = points.toDomain(),
                legGamification = gamificationScore,
                allLegFares = availableFares,
                selectedFares = fares,
                resource = (this.to?.resource ?: selectedLegFare?.resource)
                    ?.toItineraryLegResource(rawImageParser),
            )
        }

        // This branch lets the compiler treat companyZone as non-null in the branches below, which
        // pass it as a required zone.
        companyZone == null -> {
            Logger.error("error parsing leg: companyZone is null for $companyZoneId")
            null
        }

        // This check comes before isTransit, so a mode with both flags becomes an airport leg. Its
        // flight number comes from the destination place's number.
        transportMode.isTransitHubAirport -> {
            ItineraryLeg.TransitHubAirportLeg(
                startDateTime = startDateTime,
                startTimeRange = startTimeRange?.toTimeRange(),
                endDateTime = endDateTime,
                endTimeRange = endTimeRange?.toTimeRange(),
                from = legFrom,
                to = legTo ?: Place.EMPTY,
                companyZone = companyZone,
                distance = legDistance,
                duration = legDuration,
                legFare = selectedFare,
                legGeometry = points.toDomain(),
                legGamification = gamificationScore,
                allLegFares = availableFares,
                selectedFares = fares,
                resource = (this.to?.resource ?: selectedLegFare?.resource)
                    ?.toItineraryLegResource(rawImageParser),
                flightNumber = to?.number,
            )
        }

        transportMode.isTransit -> {
            // Create the TransitRoute object directly
            val route = TransitRoute(
                gtfsId = this.routeAlternateName,
                shortName = routeShortName ?: "",
                longName = routeLongName ?: "",
                agency = companyZone.name,
                color = this.routeColor?.let { HexColor(it) } ?: companyZone.clusterColor,
                headsign = headsign ?: "",
                serviceType = this.routeType?.let { GTFSRouteType(it).toServiceType() }
                    ?: companyZone.serviceType,
                transportMode = transportMode,
            )

            // Unlike car and airport legs, transit legs take their resource from the origin place.
            // Missing stop indexes default to 0 and a missing trip id to an empty string.
            ItineraryLeg.TransitLeg(
                startDateTime = startDateTime,
                startTimeRange = startTimeRange?.toTimeRange(),
                endDateTime = endDateTime,
                endTimeRange = endTimeRange?.toTimeRange(),
                from = legFrom,
                to = legTo ?: Place.EMPTY,
                companyZone = companyZone,
                distance = legDistance,
                duration = legDuration,
                legFare = selectedFare,
                legGeometry = points.toDomain(),
                legGamification = gamificationScore,
                allLegFares = availableFares,
                selectedFares = fares,
                resource = (this.from.resource ?: selectedLegFare?.resource)
                    ?.toItineraryLegResource(rawImageParser),
                route = route,
                stopIndexFrom = this.from.stopIndex ?: 0,
                stopIndexTo = this.to?.stopIndex ?: 0,
                tripId = tripId ?: "",
            )
        }

        else -> {
            // Any other mode that has a zone becomes an OtherLeg, with its resource taken from the
            // origin place, then from the selected fare.
            ItineraryLeg.OtherLeg(
                startDateTime = startDateTime,
                startTimeRange = startTimeRange?.toTimeRange(),
                endDateTime = endDateTime,
                endTimeRange = endTimeRange?.toTimeRange(),
                from = legFrom,
                to = legTo ?: Place.EMPTY,
                companyZone = companyZone,
                distance = legDistance,
                duration = legDuration,
                legFare = selectedFare,
                legGeometry = points.toDomain(),
                legGamification = gamificationScore,
                allLegFares = availableFares,
                selectedFares = fares,
                resource = (this.from.resource ?: selectedLegFare?.resource)
                    ?.toItineraryLegResource(rawImageParser),
            )
        }
    }
}
