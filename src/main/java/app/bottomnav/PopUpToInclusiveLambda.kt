/*
 * Configures a popUpTo call so that its target destination is popped as well.
 */
package app.bottomnav

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda: (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
