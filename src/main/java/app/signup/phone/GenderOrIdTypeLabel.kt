package app.signup.phone

import androidx.compose.runtime.Composer
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender

// Kotlin class: app.signup.phone.GenderOrIdTypeLabel
internal object GenderOrIdTypeLabel : (Any, Composer, Int) -> String {
    /**
     * Maps an id type or gender to its display text; any other value yields an empty string.
     */
    override fun invoke(
        p0: Any,
        p1: Composer,
        p2: Int
    ): String {
        // Group starts and ends must stay balanced; the two outer groups close together just
        // before returning.
        p1.startReplaceableGroup(-1195239)
        p1.startReplaceableGroup(1918783458)
        val name = when (p0) {
            is IdentityCardType -> p0.name
            is UserGender -> {
                p1.startReplaceableGroup(148831998)
                val label = R0.d_2.b(
                    p1,
                    when (p0) {
                        UserGender.MALE -> 2131952275
                        UserGender.FEMALE -> 2131952274
                        UserGender.NON_BINARY -> 2131952276
                        UserGender.NOT_TO_DISCLOSE -> 2131952277
                        UserGender.EMPTY -> 2131952112
                    }
                )
                p1.endReplaceableGroup()
                label
            }
            else -> ""
        }
        p1.endReplaceableGroup()
        p1.endReplaceableGroup()
        return name
    }
}
