package app.meep.domain.models.booking

import java.io.Serializable

/**
 * Domain model.
 *
 * Rating state attached to a transaction.
 */
data class JourneyValoration(
    val status: ValorationStatus,
    val token: String?
) : Serializable
