package app.lantalin

import app.meep.common.models.trips.Journey

/**
 * State of the trip history screen: the journeys shown, a failure before any were shown, or no
 * signed-in user.
 */
sealed interface PaymentService {
    /** [isRefreshing] is set while a further page loads; [canContinueLoad] while more pages exist. */
    data class Content(
        val journeys: List<Journey> = emptyList(),
        val canContinueLoad: Boolean = false,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
    ) : PaymentService

    data class Error(val exception: Exception) : PaymentService

    data object Unavailable : PaymentService
}
