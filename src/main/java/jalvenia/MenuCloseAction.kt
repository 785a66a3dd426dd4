/*
 * A click handler that passes the stored place to onSelect and only afterwards sets expandedState
 * to false, closing the menu.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import app.favourites.model.JalveNiaUI

internal class MenuCloseAction(private val onSelect: (JalveNiaUI) -> Unit, private val place: JalveNiaUI, private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onSelect(place)
        expandedState.value = false
    }
}
