/*
 * Constructs a ParkingPhotoSubmitter from ParkingApi, PlaceSourceWrapper and
 * PostFinishReserveHolder, each resolved from the Koin scope in argument order.
 * PostFinishReserveHolder is the same type LegStatusRepository's definition resolves, so both
 * receive whatever the scope provides for it.
 */
package app.di.definitions3

import app.usecase.reserve.PostFinishReserveHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parking2.ParkingApi
import place.location.PlaceSourceWrapper
import valrelor.ParkingPhotoSubmitter

internal object ParkingPhotoSubmitterDefinition : Function2<Scope, ParametersHolder, ParkingPhotoSubmitter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ParkingPhotoSubmitter {
        return ParkingPhotoSubmitter(scope.get<ParkingApi>(), scope.get<PlaceSourceWrapper>(), scope.get<PostFinishReserveHolder>())
    }
}
