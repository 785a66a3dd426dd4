/*
 * Makes pop-up-to also remove the target destination itself.
 */
package app.meep.deeplink

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
