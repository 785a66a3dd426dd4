/*
 * Registers a Koin module that builds ReserveStateHolder view models from three runtime parameters
 * plus an injected ReserveWithPayment and FindDefaultUserPaymentMethodUseCase.
 */
package app.zone2

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
import app.reserve.confirm.ReserveStateHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import valrelor.ReserveWithPayment

val zoneModule = module {
    // Any parameter may be null: a null zone id yields an empty string, null agreements an empty
    // list, and the coordinate passes through as is.
    viewModel { (companyZoneId: CompanyZoneId?, coordinate: Coordinate?, agreements: List<UserPendingLegalAgreements>?) ->
        ReserveStateHolder(
            companyZoneId?.value.orEmpty(),
            coordinate,
            agreements.orEmpty(),
            get<ReserveWithPayment>(),
            get<FindDefaultUserPaymentMethodUseCase>(),
        )
    }
}
