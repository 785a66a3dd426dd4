/*
 * Fills an open dropdown with two items: the first passes the place to onEdit, the second to
 * onDelete, and both then set expandedState to false so the menu closes after the callback.
 */
package jalvenia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.favourites.model.JalveNiaUI

@Composable
internal fun ColumnScope.DropdownMenuContent(onEdit: (JalveNiaUI) -> Unit, place: JalveNiaUI, expandedState: MutableState<Boolean>, onDelete: (JalveNiaUI) -> Unit) {
    DropdownMenuItem(text = JalveNiaComposables.placeTitleComposable, onClick = MenuDismissAction(onEdit, place, expandedState))
    DropdownMenuItem(text = JalveNiaComposables.placeSubtitleComposable, onClick = MenuCloseAction(onDelete, place, expandedState))
}
