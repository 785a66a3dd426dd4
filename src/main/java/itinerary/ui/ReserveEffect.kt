/*
 * Commands sent through the view model's emitCommand. ReserveResourceHandler produces most of them
 * from reservation results, SharingStateCollector sends UserLoggedStateChanged, and
 * RenrinexOfferChecker sends ShowRenrinexInfoModal.
 */
package itinerary.ui

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken

sealed class ReserveEffect {
	data object UserLoggedStateChanged : ReserveEffect()

	data object OpenLogin : ReserveEffect()

	data object PaymentMethodNotFound : ReserveEffect()

	data object UserVehicleNotAdded : ReserveEffect()

	data class PreReserveExpired(val message: String?) : ReserveEffect()

	data class ReservationError(val message: String?) : ReserveEffect()

	/**
	 * The error is null when a failure matches no known error kind.
	 */
	data class ShowError(val error: Throwable?) : ReserveEffect()

	data class NavigateToManageSharingReserve(val companyZoneLegReserveToken: CompanyZoneLegReserveToken) : ReserveEffect()

	data class NavigateToRealtime(val reserveToken: ReserveToken) : ReserveEffect()

	data object ShowRenrinexInfoModal : ReserveEffect()
}
