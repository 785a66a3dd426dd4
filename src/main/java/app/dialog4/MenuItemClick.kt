/*
 * Handles a menu entry click by closing the menu through visibleState, then handing item.type to
 * onTypeSelected when it is not null.
 */
package app.dialog4

import androidx.compose.runtime.MutableState
import app.meep.common.models.menu.MenuItem

class MenuItemClick(
    private val onTypeSelected: ((String) -> Unit)?,
    private val visibleState: MutableState<Boolean>,
    private val item: MenuItem,
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
        onTypeSelected?.invoke(item.type)
    }
}
