/*
 * Card status of a lottery snapshot, parsed from a nullable string.
 */
package app.meep.domain.models.lottery

enum class LotteryCardStatus {
    WITH_CARD,
    NO_CARD,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive. Null, or any other text such as "with_card", gives
         * UNKNOWN.
         */
        fun from(status: String?): LotteryCardStatus {
            return when {
                status == "WITH_CARD" -> WITH_CARD
                status == "NO_CARD" -> NO_CARD
                else -> UNKNOWN
            }
        }
    }
}
