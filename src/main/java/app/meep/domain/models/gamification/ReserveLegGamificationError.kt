/*
 * Domain errors for reserving a gamified leg; each case is a stateless singleton, matched by type.
 */
package app.meep.domain.models.gamification

import app.meep.domain.common.state.DomainError

sealed class ReserveLegGamificationError : DomainError {
    object UnknownLocation : ReserveLegGamificationError()
    object OtherLegRunning : ReserveLegGamificationError()
    object NoGamificationCompaniesAvailable : ReserveLegGamificationError()
}
