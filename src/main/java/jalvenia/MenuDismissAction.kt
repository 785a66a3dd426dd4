/*
 * Takes the same steps as MenuCloseAction: the callback gets the place first, then expandedState
 * is cleared, so a throwing callback leaves the menu open.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import app.favourites.model.JalveNiaUI

internal class MenuDismissAction(private val onSelect: (JalveNiaUI) -> Unit, private val place: JalveNiaUI, private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onSelect(place)
        expandedState.value = false
    }
}
