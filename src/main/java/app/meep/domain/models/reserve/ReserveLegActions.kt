package app.meep.domain.models.reserve

import java.io.Serializable

/**
 * The actions from a reserve leg.
 */
data class ReserveLegActions(val actions: List<Action>) : Serializable
