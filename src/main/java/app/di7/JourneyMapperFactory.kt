/*
 * Builds a new JourneyMapper on each call from the scope's PlaceSearchHelper, which must already
 * be bound there.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.common.models.trips.JourneyMapper
import place.location.PlaceSearchHelper

object JourneyMapperFactory : Function2<Scope, ParametersHolder, JourneyMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): JourneyMapper =
        JourneyMapper(scope.get<PlaceSearchHelper>())
}
