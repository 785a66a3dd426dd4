/*
 * Pop-up option that marks the target route itself for removal too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAddCard : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
