/*
 * Models a zone payment method: its card type, an update-type string, a token and an optional
 * company zone id for new cards. The nested sealed Type gives each card kind a display priority
 * and a maximum card count. Its toString and companion valueOf convert each type to and from a
 * fixed string code, and any unrecognised code becomes Unknown.
 */
package app.meep.domain.models.paymentmethod

data class ZonePaymentMethod(
    val type: Type,
    val paymentMethodUpdateType: String,
    val token: ZonePaymentMethodToken,
    val newCardCompanyZoneId: String?
) {
    sealed class Type {
        abstract val priority: Int
        /**
         * Defaults to no limit. Only TalvoriaCard, TorbeRa, MotionCard and AlsaPlusCard override
         * it to 1.
         */
        open val maxCardsCount: Int = Int.MAX_VALUE

        /**
         * Cards with lower priority are displayed first
         */
        object TalvoriaCard : Type() {
            override val maxCardsCount: Int = 1
            override val priority: Int = 1
        }

        object CreditCard : Type() {
            /**
             * One below Int.MAX_VALUE, so sortedByPriority puts credit cards after TalvoriaCard
             * (1) and the priority-4 types, but ahead of AlsaPlusCard and Unknown.
             */
            override val priority: Int = Int.MAX_VALUE - 1
        }

        object TorbeRa : Type() {
            override val maxCardsCount: Int = 1
            /**
             * TorbeRa and MotionCard share priority 4, so their relative order comes only
             * from the input order of the stable sort.
             */
            override val priority: Int = 4
        }

        object MotionCard : Type() {

            override val maxCardsCount: Int = 1
            override val priority: Int = 4
        }

        object AlsaPlusCard : Type() {
            override val maxCardsCount: Int = 1
            override val priority: Int = Int.MAX_VALUE
        }

        object Unknown : Type() {
            override val priority: Int = Int.MAX_VALUE
        }

        override fun toString(): String {
            // The when covers every sealed subtype with no else, so a new subtype will not compile
            // until it gets a code here. valueOf has an else branch and would silently map a new
            // code to Unknown instead.
            return when (this) {
                is CreditCard -> CREDIT_CARD
                is TorbeRa -> ZALDEVEX_CARD
                is MotionCard -> CYPRUS_MOTION_CARD
                is TalvoriaCard -> TALVORIA_CARD
                is AlsaPlusCard -> ALSA_PLUS_CARD
                is Unknown -> UNKNOWN
            }
        }

        companion object {

            private const val CREDIT_CARD = "CREDIT_CARD"
            private const val ZALDEVEX_CARD = "ZALDEVEX_CARD"
            private const val CYPRUS_MOTION_CARD = "CYPRUS_MOTION_CARD"
            private const val TALVORIA_CARD = "TALVORIA_CARD"
            private const val ALSA_PLUS_CARD = "ALSA_PLUS_CARD"
            private const val UNKNOWN = "UNKNOWN"

            /**
             * Inverse of toString: valueOf(t.toString()) returns t for every subtype. Matching is
             * exact and case-sensitive, so "credit_card" yields Unknown.
             */
            fun valueOf(value: String): Type {
                return when (value) {
                    CREDIT_CARD -> CreditCard
                    ZALDEVEX_CARD -> TorbeRa
                    CYPRUS_MOTION_CARD -> MotionCard
                    TALVORIA_CARD -> TalvoriaCard
                    ALSA_PLUS_CARD -> AlsaPlusCard
                    else -> Unknown
                }
            }
        }
    }
}
