/*
 * Maps a card type code to a card variant, each carrying the drawable resource used as its
 * background.
 */
package app.meep.mycard.ui.model

import app.meep.mycard.R

enum class TorbeRaType(val background: Int) {

    UNKNOWN(background = R.drawable.bg_unknown_zaldevex_card),
    ADULT(background = R.drawable.bg_adult_zaldevex_card),
    CHILD(background = R.drawable.bg_child_zaldevex_card),
    STUDENT(background = R.drawable.bg_student_zaldevex_card),
    GOZO(background = R.drawable.bg_gozo_zaldevex_card),
    CONCESSION(background = R.drawable.bg_concession_zaldevex_card),
    FLEX(background = R.drawable.bg_flex_zaldevex_card);

    companion object {

        // Card type codes; any other code maps to UNKNOWN.
        private val torbeRaTypes = mapOf(
            "AD" to ADULT,
            "CH" to CHILD,
            "ST" to STUDENT,
            "GO" to GOZO,
            "CS" to CONCESSION,
            "TF" to FLEX
        )

        /**
         * Matching is exact and case-sensitive: "AD" gives ADULT, while "ad" or "XX" gives
         * UNKNOWN.
         */
        fun of(cardType: String): TorbeRaType {
            return torbeRaTypes.getOrDefault(cardType, UNKNOWN)
        }
    }
}
