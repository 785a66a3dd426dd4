/*
 * Plans a multi-modal trip by converting domain options to the network request and calling the
 * trip-plan API. On success, it builds SearchResultsData from the body and the response trace
 * header. Each returned itinerary is mapped with the company zones, gamification options and the
 * three helpers injected into the constructor. Non-success responses raise MeepApiException built
 * from the parsed error body.
 */
package transit

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.toErrorApi
import app.meep.data.sourcesImpl.remote.models.tripplan.count
import app.meep.data.sourcesImpl.remote.models.tripplan.toNetworkTripPlanOptions
import app.meep.data.sourcesImpl.remote.models.tripplan.toPlace
import app.meep.data.sourcesImpl.remote.models.tripplan.toSpecialService
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.search.SearchResultsData
import app.signup.parseErrorResponse
import app.meep.domain.models.companyZone.CompanyZone
import geo.CoordinateUtils
import geo.MeepPolyUtil
import mapper.toItinerary
import remote.api.TripPlanApi
import remote.stops.TripPlanApi as TripPlanRepository
import tokens.TokenResolver

internal class TripPlanRepositoryImpl(
    private val options: CoordinateUtils,
    private val placeMapper: MeepPolyUtil,
    private val gamification: TokenResolver,
    private val api: TripPlanApi,
) : TripPlanRepository {

    override suspend fun planTrip(
        itineraryContext: List<CompanyZone>,
        gamificationOptions: GamificationOptions,
        tripPlanOptions: TripPlanOptions,
        sessionId: String
    ): SearchResultsData {
        val tripPlanRequestNetwork = tripPlanOptions.toNetworkTripPlanOptions()
        val response = api.planMultiTrip(
            sessionId,
            tripPlanRequestNetwork
        )

        // Success is judged from the underlying HTTP response status.
        val body = if (response.raw().isSuccessful) {
            // A successful response with no body throws IllegalStateException rather than
            // returning empty results.
            response.body() ?: error("Response success but without body")
        } else {
            val errorNetwork = parseErrorResponse(response.errorBody())
            AppLogger.instance.logWarning("postMultiplan error: $errorNetwork")
            // The parsed error may be null, in which case the exception carries no mapped error.
            throw MeepApiException(errorNetwork?.toErrorApi())
        }

        AppLogger.instance.logWarning("postMultiplan response: $body")

        // The trace id is null when the header is absent.
        val traceId = response.headers()["x-b3-traceid"]

        // Itineraries whose conversion returns null are dropped, and a missing list becomes empty
        // in the result below.
        val itineraries = body.itineraries?.mapNotNull { network ->
            network.toItinerary(
                itineraryContext,
                gamificationOptions,
                options,
                placeMapper,
                gamification
            )
        }

        return SearchResultsData(
            id = body.searchId,
            traceId = traceId,
            searchDate = body.date,
            origin = body.from.toPlace(),
            destination = body.to?.toPlace() ?: Place.EMPTY,
            itineraries = itineraries ?: emptyList(),
            passengers = body.passengers.count(),
            typeOfPassenger = body.passengers.toSpecialService()
        )

    }
}
