/*
 * Makes a popUpTo inclusive, so its target entry is removed too.
 */
package app.nav.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
