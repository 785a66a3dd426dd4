/*
 * Stores the new footer content and, when it is null, resets the height to 0.dp; a non-null value
 * leaves the height as it was.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SheetValueUpdater(
    private val sheetValue: MutableState<FooterContent?>,
    private val heightValue: MutableState<Dp>
) : (FooterContent?) -> Unit {
    override fun invoke(value: FooterContent?) {
        sheetValue.value = value
        if (sheetValue.value == null) {
            heightValue.value = 0.dp
        }
    }
}
