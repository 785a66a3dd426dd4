package trip.api

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.TripPlan
import app.meep.domain.models.TripPlanOptions

/**
 * Interface representing the API for planning trips.
 */
interface TripPlanApi {
    /**
     * Plans a trip based on the provided options.
     *
     * @param options The options for the trip plan.
     * @return The planned trip.
     */
    suspend operator fun invoke(options: TripPlanOptions): Resource<Error, TripPlan>

    /**
     * Fetches a previously planned trip by its ID.
     *
     * @param tripPlanId The ID of the trip plan.
     * @return The fetched trip plan.
     */
    operator fun invoke(tripPlanId: String): Any
}
