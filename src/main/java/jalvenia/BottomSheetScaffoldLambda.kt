package jalvenia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bottomsheet.DynamicallySizedBottomSheetHeader
import app.booking.SheetModifierProvider
import callbacks.CoordinateCallback

/**
 * Wraps the detail header in a sheet header whose size follows its content.
 */
internal fun bottomSheetScaffoldLambda(
    onCoordinateSelected: CoordinateCallback,
    state: MutableState<JalveNiaDetailState>
): @Composable SheetModifierProvider.() -> Unit = {
    DynamicallySizedBottomSheetHeader(
        content = bottomSheetHeaderLambda(
            onCoordinateSelected = onCoordinateSelected,
            state = state
        )
    )
}
