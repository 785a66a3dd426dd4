/*
 * Marks a pop-up-to as inclusive, so the target entry is popped along with every entry above it.
 */
package app.navigation.destinations

import androidx.navigation.PopUpToBuilder

internal class PopUpToStartAction : (PopUpToBuilder) -> Unit {
    override fun invoke(
        popUpToBuilder: PopUpToBuilder
    ) {
        popUpToBuilder.inclusive = true
    }

    companion object {
        val instance = PopUpToStartAction()
    }
}
