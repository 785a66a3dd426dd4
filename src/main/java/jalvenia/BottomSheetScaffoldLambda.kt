/*
 * Wraps the detail header from bottomSheetHeaderLambda in HeaderContent. The result is a
 * composable whose receiver is a SheetModifierProvider. The callback and state pass through
 * unchanged.
 */
package jalvenia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.booking.HeaderContent
import app.booking.SheetModifierProvider
import callbacks.CoordinateCallback

internal fun bottomSheetScaffoldLambda(
    onCoordinateSelected: CoordinateCallback,
    state: State<JalveNiaDetailState>
): @Composable SheetModifierProvider.() -> Unit = {
    HeaderContent(
        content = bottomSheetHeaderLambda(
            onCoordinateSelected = onCoordinateSelected,
            state = state
        )
    )
}
