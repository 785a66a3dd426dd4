/*
 * Converts a network trip-plan itinerary into the domain Itinerary, or returns null when it cannot
 * be mapped. The itinerary's endpoints are checked first. Each network leg is then matched by id
 * to a company zone from the supplied list and built as a walking, car, airport, transit or other
 * leg according to its transport mode; missing numbers are filled with defaults or derived values.
 * Leg endpoints are moved onto the first and last points of the leg geometry, and missing leg
 * distances are measured with the coordinate helper. After the itinerary is built, a leg whose
 * zone name suggests a taxi, and that touches a matching airport zone, can have a fixed additional
 * charge added to its fare and to the itinerary fare.
 */
package mapper

import app.meep.data.sourcesImpl.remote.models.coordinate.toCoordinates
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.data.sourcesImpl.remote.models.itinerary.toLegFare
import app.meep.data.sourcesImpl.remote.models.parking.toItineraryLegResource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary
import app.meep.data.sourcesImpl.remote.models.tripplan.toGamificationScore
import app.meep.data.sourcesImpl.remote.models.tripplan.toPlace
import app.meep.data.sourcesImpl.remote.models.tripplan.toTimeRange
import app.meep.domain.models.Place
import app.meep.domain.models.Price
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.toServiceType
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryAttributes
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.meep.domain.models.itinerary.TransitRoute
import java.time.OffsetDateTime
import kotlin.math.roundToInt
import app.logging.AppLogger
import tokens.TokenResolver
import geo.CoordinateUtils
import geo.MeepPolyUtil

/**
 * Returns null when the itinerary has no origin or destination, or when any single leg cannot be
 * mapped; elvaNix is searched by zone id for each leg, and is searched again for airport zones in
 * the post-processing step.
 */
fun NetworkItinerary.toItinerary(
    elvaNix: List<CompanyZone>?,
    gamificationOptions: GamificationOptions,
    coordinateUtils: CoordinateUtils,
    meepPolyUtil: MeepPolyUtil,
    imageUrlBuilder: TokenResolver,
): Itinerary? {
    if (this.from == null || this.to == null) {
        AppLogger.logVerbose(
            "error mapping: from or to is null for itinerary " + this.uiid
        )
        return null
    }

    // Itinerary-level gamification is parsed only when the options' parse flag is set; otherwise
    // the score stays null.
    val gamificationScore = gamificationOptions
        .takeIf { it.parse }
        ?.let { this.gamifications.toGamificationScore(it.gamificationCompanyZoneId) }

    // A missing uiid is logged and mapping continues with a fallback id instead of rejecting the
    // itinerary.
    val gId = this.uiid ?: "".also { AppLogger.logVerbose("Received Itinerary with null uiid")  }

    // Missing values get defaults rather than failing: endTime becomes OffsetDateTime.MIN, and
    // distance and duration become 0. co2eq is divided by 1000, so 2500 becomes 2.5. A fare exists
    // only when itineraryFare has a farePrice. If that fare's farePriceInfo is empty, the legs'
    // selected-fare infos are joined with newlines, and it stays null when no leg has one.
    val itinerary = Itinerary(
        id = ItineraryId(gId),
        origin = this.from.toPlace(),
        destination = this.to.toPlace(),
        flightBasicInfo = this.to.number?.let { flightNumberRef ->
            val parts = flightNumberRef.split(":")
            // The destination number is split on colons, so "Z1:77" gives zone id "Z1" and
            // reference "77". With no colon, both take the whole string, and any middle parts
            // between several colons are dropped.
            FlightBasicInfo(
                companyZoneId = CompanyZoneId(parts.first()),
                numberReference = FlightNumberReference(parts.last())
            )
        },
        startTime = this.startTime,
        endTime = this.endTime ?: OffsetDateTime.MIN,
        distance = this.distance?.toDouble() ?: 0.0,
        duration = this.duration ?: 0,
        fare = this.itineraryFare?.takeIf { it.farePrice != null }?.farePrice?.toFare()
            ?.let { fare ->
                fare.copy(
                    farePriceInfo = fare.farePriceInfo?.takeIf { it.isNotEmpty() }
                        ?: this.legs.mapNotNull { it.selectedLegFare?.farePrice?.farePriceInfo }
                            .takeIf { it.isNotEmpty() }?.joinToString(
                                "\n"
                            )
                )
            },
        co2Emissions = this.co2eq?.toFloat()?.div(1000)?.toDouble(),
        paymentMethodNeeded = this.itineraryFare?.paymentMethodNeeded ?: false,
        legs = this.legs.map { networkLeg ->
            val transportMode = TransportMode.find(networkLeg.transportMode)

            // A null elvaNix list leaves every leg without a zone, which only walking and car
            // legs survive.
            val companyZone = elvaNix?.firstOrNull { it.id.value == networkLeg.companyZoneId }
            // Legs without geometry get an empty point list, which leaves the network places' own
            // coordinates in use below.
            val coordinates = networkLeg.legGeometry?.points ?: emptyList()

            // The origin coordinate is replaced by the first geometry point, so the leg's endpoint
            // matches the start of its drawn line.
            val fromPlace = networkLeg.from.toPlace().let { place -> coordinates.firstOrNull()?.let { place.copy(coordinate = Coordinate(it.lat,it.lon)) } ?: place }
            // The destination may be null; when present, it takes the last geometry point. A
            // single-point geometry gives both ends the same coordinate.
            val toPlace = networkLeg.to?.toPlace()?.let { place -> coordinates.lastOrNull()?.let { place.copy(coordinate = Coordinate(it.lat,it.lon)) } ?: place }

            // without a usable network distance, measure it between the from & to coordinates
            val distance = (networkLeg.distance?.takeIf { it != 0.0 }) ?: toPlace?.let {
                // Measured only when a destination exists; a destination with no coordinate is
                // measured against Coordinate.empty. A network distance of exactly 0.0 counts as
                // missing.
                coordinateUtils.distance(
                    fromPlace.coordinate,
                    toPlace.coordinate ?: Coordinate.empty
                ).toDouble()
            } ?: 0.0

            // A missing or zero duration falls back to the distance rounded to an integer. For
            // example, distance 1234.6 with duration 0 gives durationSecs 1235.
            val duration =
                (networkLeg.duration?.takeIf { it != 0 }) ?: distance.roundToInt()
            // The selected fare and each available fare are mapped with the same token resolver.
            val fare = networkLeg.selectedLegFare?.toLegFare(imageUrlBuilder)
            val extraFares =
                networkLeg.avariableLegFares?.map { it.toLegFare(imageUrlBuilder) } ?: emptyList()
            // The selected fare comes first and is omitted when null, followed by the available
            // fares in network order; duplicates are not removed.
            val allFares = listOfNotNull(fare).plus(extraFares).toList()
            val startTime = networkLeg.startTime
            val endTime = networkLeg.endTime ?: OffsetDateTime.MIN

            // Per-leg gamification needs both the parse flag and non-null leg gamifications.
            val itineraryLegGamificationScore = gamificationOptions
                .takeIf { it.parse }
                ?.let {
                    networkLeg.gamifications
                        ?.toGamificationScore(it.gamificationCompanyZoneId)
                }

            // a leg that can't be mapped discards the whole itinerary
            when {
                // Only walking and car legs may lack a zone. This branch yields null, and the
                // trailing "?: return null" returns from toItinerary itself, because map inlines
                // its lambda.
                companyZone == null && transportMode !in listOf(
                    TransportMode.Walk,
                    TransportMode.Car
                ) -> {
                    AppLogger.logVerbose("error parsing leg: companyZone is null for " + networkLeg.companyZoneId)
                    null
                }

                transportMode == TransportMode.Walk -> {
                    // A walk counts as a transfer only if it has at least one step and every step
                    // is a transfer; null or empty steps give false.
                    val isTransfer = networkLeg.steps?.let {
                        it.isNotEmpty() && it.all { step -> step.isTransfer }
                    } ?: false

                    // Walking legs carry no company zone and no resource.
                    ItineraryLeg.WalkingLeg(
                        startTime = startTime,
                        startTimeRange = networkLeg.startTimeRange?.toTimeRange(),
                        endTime = endTime,
                        endTimeRange = networkLeg.endTimeRange?.toTimeRange(),
                        from = fromPlace,
                        to = toPlace ?: Place.EMPTY,
                        distance = distance,
                        durationSecs = duration,
                        selectedLegFare = fare,
                        points = coordinates.toCoordinates(),
                        gamificationScore = itineraryLegGamificationScore,
                        availableLegFares = extraFares,
                        allLegFares = allFares,
                        resource = null,
                        isTransfer = isTransfer
                    )
                }

                // The car leg's resource comes from the destination place, falling back to the
                // selected fare's resource.
                transportMode == TransportMode.Car -> ItineraryLeg.CarLeg(
                    startTime = startTime,
                    startTimeRange = networkLeg.startTimeRange?.toTimeRange(),
                    endTime = endTime,
                    endTimeRange = networkLeg.endTimeRange?.toTimeRange(),
                    from = fromPlace,
                    to = toPlace ?: Place.EMPTY,
                    distance = distance,
                    durationSecs = duration,
                    selectedLegFare = fare,
                    points = coordinates.toCoordinates(),
                    gamificationScore = itineraryLegGamificationScore,
                    availableLegFares = extraFares,
                    allLegFares = allFares,
                    resource = (networkLeg.to?.resource ?: networkLeg.selectedLegFare?.resource)?.toItineraryLegResource(
                        imageUrlBuilder
                    )
                )

                // Branch order matters: the airport test runs before the transit test, so a mode
                // that satisfies both becomes a TransitHubAirportLeg.
                companyZone != null -> {
                    when {
                        // Like the car leg, the resource is taken from the destination first. The
                        // destination number is passed through unsplit as flightNumber.
                        transportMode.isTransitHubAirport() -> ItineraryLeg.TransitHubAirportLeg(
                            startTime = startTime,
                            startTimeRange = networkLeg.startTimeRange?.toTimeRange(),
                            endTime = endTime,
                            endTimeRange = networkLeg.endTimeRange?.toTimeRange(),
                            from = fromPlace,
                            to = toPlace ?: Place.EMPTY,
                            companyZone = companyZone,
                            distance = distance,
                            durationSecs = duration,
                            selectedLegFare = fare,
                            points = coordinates.toCoordinates(),
                            gamificationScore = itineraryLegGamificationScore,
                            availableLegFares = extraFares,
                            allLegFares = allFares,
                            resource = (networkLeg.to?.resource ?: networkLeg.selectedLegFare?.resource)?.toItineraryLegResource(
                                imageUrlBuilder
                            ),
                            flightNumber = networkLeg.to?.number
                        )

                        // Transit legs take their resource from the origin place. The route colour
                        // and service type prefer the leg's own route data and fall back to the
                        // zone's cluster colour and service type. Missing stop indices become 0.
                        // isOnDemand is true only when both the board rule and the alight rule
                        // equal "CALL_AGENCY".
                        transportMode.isTransit() -> ItineraryLeg.TransitLeg(
                            startTime = startTime,
                            startTimeRange = networkLeg.startTimeRange?.toTimeRange(),
                            endTime = endTime,
                            endTimeRange = networkLeg.endTimeRange?.toTimeRange(),
                            from = fromPlace,
                            to = toPlace ?: Place.EMPTY,
                            companyZone = companyZone,
                            distance = distance,
                            durationSecs = duration,
                            selectedLegFare = fare,
                            points = coordinates.toCoordinates(),
                            gamificationScore = itineraryLegGamificationScore,
                            availableLegFares = extraFares,
                            allLegFares = allFares,
                            resource = (networkLeg.from.resource ?: networkLeg.selectedLegFare?.resource)?.toItineraryLegResource(
                                imageUrlBuilder
                            ),
                            route = TransitRoute(
                                alternateName = networkLeg.routeAlternateName,
                                shortName = networkLeg.routeShortName ?: "",
                                longName = networkLeg.routeLongName ?: "",
                                companyZoneName = companyZone.name,
                                color = networkLeg.routeColor?.let { HexColor.invoke(it) }
                                    ?: companyZone.clusterColor,
                                headsign = networkLeg.headsign ?: "",
                                type = networkLeg.routeType?.let { GTFSRouteType(it).value.toServiceType() }
                                    ?: companyZone.serviceType,
                                transportMode = transportMode
                            ),
                            fromStopIndex = networkLeg.from.stopIndex ?: 0,
                            toStopIndex = networkLeg.to?.stopIndex ?: 0,
                            tripId = networkLeg.tripId ?: "",
                            isOnDemand = networkLeg.boardRuleType == "CALL_AGENCY" && networkLeg.alightRuleType == "CALL_AGENCY"
                        )

                        else -> ItineraryLeg.OtherLeg(
                            startTime = startTime,
                            startTimeRange = networkLeg.startTimeRange?.toTimeRange(),
                            endTime = endTime,
                            endTimeRange = networkLeg.endTimeRange?.toTimeRange(),
                            from = fromPlace,
                            to = toPlace ?: Place.EMPTY,
                            companyZone = companyZone,
                            distance = distance,
                            durationSecs = duration,
                            selectedLegFare = fare,
                            points = coordinates.toCoordinates(),
                            gamificationScore = itineraryLegGamificationScore,
                            availableLegFares = extraFares,
                            allLegFares = allFares,
                            resource = (networkLeg.from.resource ?: networkLeg.selectedLegFare?.resource)?.toItineraryLegResource(
                                imageUrlBuilder
                            )
                        )
                    }
                }

                else -> {
                    AppLogger.logVerbose("error parsing leg: companyZone is null for " + networkLeg.companyZoneId)
                    null
                }
            } ?: return null
        },
        attributes = ItineraryAttributes(
            meepness = this.meepness ?: 0,
            quickness = this.quickness ?: 0,
            cheapness = this.cheapness ?: 0,
            ecofriendliness = this.ecofriendliness ?: 0,
            healthiness = this.healthiness ?: 0,
            comfort = this.comfort ?: 0,
        ),
        preReserveToken = this.itineraryFare?.preReserveToken?.let { ItineraryPreReserveToken(it) },
        gamificationScore = gamificationScore,
        routeTemplate = this.routeTemplate?.let { ItineraryRouteTemplate.find(it) }
    )

    // a taxi leg touching a Barcelona airport zone gets a fixed airport charge
    return itinerary.run {
        // Only the first other-type leg whose lowercased zone name contains either substring is
        // considered; later matching legs are ignored.
        legs.filterIsInstance<ItineraryLeg.OtherLeg>().firstOrNull {
            it.companyZone.name.lowercase()
                .let { it.contains("karhoo") || it.contains("taxi") }
        }?.let { leg ->
            val zone = elvaNix
                ?.filter { it.transportMode.isTransitHubAirport() }
                ?.firstOrNull { zone ->
                    zone.operationAreas.any {
                        // An airport zone matches when the leg's destination lies in any of its
                        // operation areas, or, failing that, when its origin does. The first
                        // matching zone in elvaNix order wins.
                        meepPolyUtil.isPointInPolygon(
                            leg.to.coordinate, it.surface, true
                        )
                    } || zone.operationAreas.any {
                        meepPolyUtil.isPointInPolygon(
                            leg.from.coordinate, it.surface, true
                        )
                    }
                }
            // The fixed charge applies only when the matched airport zone's name contains
            // "barcelona", compared in lowercase; any other airport zone leaves the itinerary
            // unchanged.
            zone?.name?.lowercase()?.let { zoneName ->
                if (zoneName.contains("barcelona")) {
                    // Free fares and legs with no fare are excluded, so a free ride is never given
                    // the fixed charge.
                    val fixedFare = (leg.getFare().takeIf { it?.isFree == false })
                        ?.copy(additionalCharges = Price("EUR", 4.3))
                    // A null fixed fare, from a missing or free leg fare, leaves the itinerary
                    // unchanged.
                    if (fixedFare != null) {
                        // The change is made on a copy of the leg list, and a new itinerary is
                        // built from it with copy.
                        val mutableLegs = this.legs.toMutableList()
                        mutableLegs.replaceAll() {
                            // Legs are matched by equal from and to places, so every other-type
                            // leg sharing both endpoints with the found leg gets the fixed fare,
                            // not only that leg.
                            if (it is ItineraryLeg.OtherLeg && it.from == leg.from && it.to == leg.to) {
                                // A leg whose selectedLegFare is null keeps null, since the fare
                                // is replaced only inside an existing selected fare.
                                it.copy(
                                    selectedLegFare = it.selectedLegFare?.copy(
                                        fare = fixedFare
                                    )
                                )
                            } else it
                        }
                        // The itinerary fare keeps its total, every leg's cost, and carries the same
                        // charge.
                        this.copy(
                            fare = this.fare?.copy(additionalCharges = fixedFare.additionalCharges),
                            legs = mutableLegs.toList(),
                        )
                    } else this
                } else this
            } ?: this
        } ?: this
    }

}
