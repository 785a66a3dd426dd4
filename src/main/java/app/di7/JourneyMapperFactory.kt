package app.di7

import app.meep.common.models.trips.JourneyMapper
import kotlin.jvm.functions.Function2
import place.location.PlaceSearchHelper

/**
 * Builds a JourneyMapper from the PlaceSearchHelper in the scope; params are ignored.
 */
object JourneyMapperFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any =
        JourneyMapper(scope.a<PlaceSearchHelper>(null, null, PlaceSearchHelper::class))
}
