package app.booking.ui

import app.meep.domain.models.reserve.Reserve

/**
 * Written from its callers (ReserveViewModel.reserveOnDemand, OnReserveClickLambda): a booked on-demand reserve ends the
 * booking, confirmed with its first leg reserve's token, else scheduled.
 */
internal fun ReserveViewModel.checkReserve(reserve: Reserve) {
    val token = reserve.reserveLegs.firstNotNullOfOrNull { it.companyZoneLegReserve?.token }
    emitCommand(if (token != null) MapEvent.BookingConfirmed(token) else MapEvent.TripScheduled)
}

@JvmName("checkReserveOf")
internal fun checkReserve(viewModel: ReserveViewModel, reserve: Reserve) = viewModel.checkReserve(reserve)
