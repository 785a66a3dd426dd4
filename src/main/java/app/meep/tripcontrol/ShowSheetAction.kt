/*
 * Returns a callback that makes the sheet visible by setting the given state to true.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

fun ShowSheetAction(
    sheetVisible: MutableState<Boolean>,
): () -> Unit = {
    sheetVisible.value = true
}
