/*
 * Outcome of a lottery, parsed from a status string plus a winner flag.
 */
package app.meep.domain.models.lottery

enum class LotteryStatus {
    IN_PROGRESS,
    PENDING_TO_DRAW,
    NOT_DRAWN,
    DRAWN,
    CANCELLED,
    UNKNOWN;

    companion object {
        /**
         * The winner flag only matters for "DRAWN": ("DRAWN", true) gives DRAWN and ("DRAWN",
         * false) gives NOT_DRAWN. Other statuses ignore it. Unmatched text gives UNKNOWN.
         */
        fun from(
            status: String,
            winner: Boolean,
        ): LotteryStatus {
            return when {
                status == "IN_PROGRESS" -> IN_PROGRESS
                status == "PENDING_TO_DRAW" -> PENDING_TO_DRAW
                status == "DRAWN" && winner -> DRAWN
                status == "DRAWN" && !winner -> NOT_DRAWN
                status == "CANCELLED" -> CANCELLED
                else -> UNKNOWN
            }
        }
    }
}
