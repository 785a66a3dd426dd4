/*
 * Default starts out loading with no tickets; Error carries no data.
 */
package app.ferry.tickets

import app.meep.domain.models.FerryTicket

sealed class PurchaseState {
    data class Default(val isLoading: Boolean = true, val purchasedTickets: List<FerryTicket> = emptyList()) : PurchaseState()

    data object Error : PurchaseState()
}
