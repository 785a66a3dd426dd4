/*
 * Bundles three collaborators; the authorized-flow classes read its resourceMapper and
 * reservations properties.
 */
package userAccess

import app.payment.card.ZoneCardPaymentUseCase
import app.session.UserHolder
import repository4.VehicleRepository

class AccessUseCases(
    val zoneRepository: UserHolder,
    val resourceMapper: ZoneCardPaymentUseCase,
    val reservations: VehicleRepository
)
