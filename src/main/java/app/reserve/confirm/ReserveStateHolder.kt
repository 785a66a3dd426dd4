/*
 * Bundles the inputs of one reservation into a BaseViewModel: the reserve id, an optional
 * coordinate, pending legal agreements, and the reserve and payment-method dependencies. Its state
 * starts as null, and its commands are ReserveCommand values.
 */
package app.reserve.confirm

import viewmodel.BaseViewModel
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.user.UserPendingLegalAgreements
import valrelor.ReserveWithPayment
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase

class ReserveStateHolder(
    val reserveId: String,
    val coordinate: Coordinate?,
    val userPendingLegalAgreements: List<UserPendingLegalAgreements>,
    val reserveRepository: ReserveWithPayment,
    val requestSource: FindDefaultUserPaymentMethodUseCase,
) : BaseViewModel<Resource<Error, Reserve>?, ReserveCommand>(null)
