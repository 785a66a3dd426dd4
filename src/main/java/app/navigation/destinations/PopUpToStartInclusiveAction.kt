/*
 * Makes a pop-up-to inclusive, which removes the matched destination as well as the entries above
 * it; one shared instance is exposed.
 */
package app.navigation.destinations

import androidx.navigation.PopUpToBuilder

internal class PopUpToStartInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(
        popUpToBuilder: PopUpToBuilder
    ) {
        popUpToBuilder.inclusive = true
    }

    companion object {
        val instance = PopUpToStartInclusiveAction()
    }
}
