package app.booking

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * State of a [BottomSheet]: the material scaffold state that holds where the sheet rests, and the peek height that the
 * sheet layout works out from the sections it measures.
 */
@Stable
class BottomSheetState(val scaffoldState: BottomSheetScaffoldState) {

    /** Height the collapsed sheet shows; set by the sheet layout, animated by [BottomSheet]. */
    var peekHeight: Dp by mutableStateOf(0.dp)

    /** The peek height once its animation settled: the part of the content the collapsed sheet covers. */
    var settledPeekHeight: Dp by mutableStateOf(0.dp)
        private set

    val currentValue: BottomSheetValue get() = scaffoldState.bottomSheetState.currentValue

    fun onPeekHeightSettled(height: Dp) {
        settledPeekHeight = height
    }

    suspend fun expand() = scaffoldState.bottomSheetState.expand()

    suspend fun collapse() = scaffoldState.bottomSheetState.collapse()

    /** Lowers the sheet to its peek, then runs [then]. */
    suspend fun hide(then: () -> Unit) {
        collapse()
        then()
    }
}

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed): BottomSheetState {
    val scaffoldState = rememberBottomSheetScaffoldState(androidx.compose.material.rememberBottomSheetState(initialValue))
    return remember(scaffoldState) { BottomSheetState(scaffoldState) }
}
