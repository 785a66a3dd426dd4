/*
 * Makes pop-up-to stop at the target, leaving it on the stack.
 */
package app.meep.deeplink

import androidx.navigation.PopUpToBuilder

object PopUpToNonInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
