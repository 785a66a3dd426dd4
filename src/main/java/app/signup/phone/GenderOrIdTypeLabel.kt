/*
 * Turns a picker item into display text: an IdentityCardType shows its enum name, a UserGender
 * shows a localized string, and any other item gives an empty string.
 */
package app.signup.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender

// Kotlin class: app.signup.phone.GenderOrIdTypeLabel
internal object GenderOrIdTypeLabel : @Composable (Any) -> String {
    @Composable
    override fun invoke(
        item: Any
    ): String {
        val name = when (item) {
            is IdentityCardType -> item.name
            is UserGender -> {
                // The inner when gives one fixed resource id for each listed UserGender constant
                // and has no else branch, so any new constant needs its own branch here.
                val label = stringResource(
                    when (item) {
                        UserGender.MALE -> 2131952275
                        UserGender.FEMALE -> 2131952274
                        UserGender.NON_BINARY -> 2131952276
                        UserGender.NOT_TO_DISCLOSE -> 2131952277
                        UserGender.EMPTY -> 2131952112
                    }
                )
                label
            }
            else -> ""
        }
        return name
    }
}
