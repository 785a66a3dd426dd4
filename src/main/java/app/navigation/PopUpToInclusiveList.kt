/*
 * Sets inclusive so the popUpTo target entry is popped as well.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveList : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
