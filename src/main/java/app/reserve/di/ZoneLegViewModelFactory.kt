/*
 * Koin factory for the photo view model, aliased here as ZoneLegViewModel. It is built from the
 * token value passed as the first parameter plus one dependency from the scope.
 */
package app.reserve.di

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.parking.photo.ParkingPhotoViewModel as ZoneLegViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZoneLegViewModelFactory : (Scope, ParametersHolder) -> ZoneLegViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ZoneLegViewModel {

        val companyZoneLegReserveToken = params.component1<CompanyZoneLegReserveToken>().value

        return ZoneLegViewModel(
            companyZoneLegReserveToken,
            scope.get()
        )
    }
}
