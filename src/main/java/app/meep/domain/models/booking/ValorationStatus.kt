/*
 * Lists rating states and turns plain strings into them, never failing on unknown input.
 */
package app.meep.domain.models.booking

import java.io.Serializable

/**
 * Domain model.
 *
 * Rating state of a transaction.
 */
enum class ValorationStatus : Serializable {
    VALORABLE,
    NOT_VALORABLE,
    VALORATED,
    UNKNOWN;

    companion object {
        /**
         * Matches exact, case-sensitive names only; any other text, such as "valorated", yields
         * UNKNOWN rather than throwing like valueOf would.
         */
        fun from(status: String) =
            when (status) {
                "VALORABLE" -> VALORABLE
                "NOT_VALORABLE" -> NOT_VALORABLE
                "VALORATED" -> VALORATED
                else -> UNKNOWN
            }
    }
}
