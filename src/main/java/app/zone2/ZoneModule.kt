package app.zone2

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
// import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
// import app.reserve.confirm.ReserveStateHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
// import valrelor.ReserveWithPayment

val zoneModule = module {
    // The three parameters are supplied at injection time, in this order, and each may be null.
    // viewModel { (companyZoneId: CompanyZoneId?, coordinate: Coordinate?, zones: List<CompanyZone>?) ->  // joins when app/reserve/confirm is in the build
        // ReserveStateHolder(
            // companyZoneId,
            // coordinate,
            // zones,
            // get<ReserveWithPayment>(),
            // get<FindDefaultUserPaymentMethodUseCase>(),
        // )
    // }
}
