/*
 * Pairs a reserve leg with its actions, which may be null.
 */
package app.meep.domain.models.reserve

data class ReserveLegWithActions(
    val reserveLeg: ReserveLeg,
    val reserveLegActions: ReserveLegActions?,
)
