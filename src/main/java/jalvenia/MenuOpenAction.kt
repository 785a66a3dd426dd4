/*
 * A tap handler for the menu icon: it reports the place to onSelect, then sets expandedState to
 * true so the dropdown shows on the next recomposition.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import app.favourites.model.JalveNiaUI

internal class MenuOpenAction(private val onSelect: (JalveNiaUI) -> Unit, private val place: JalveNiaUI, private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onSelect(place)
        expandedState.value = true
    }
}
