/*
 * Builds the scaffold body for the sheet: a transparent ConstraintLayout pushed down by the top
 * padding, inside which SheetAndButtonLayoutLambda places the sheet and its button. All the sheet
 * parameters are passed straight through. topPadding also becomes the button's contentOffset, so
 * changing it moves the layout and changes the button's anchor margin together.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope

class SheetScaffoldLambda(
    private val topPadding: Dp,
    private val sheetPeekHeight: Dp,
    private val sheetHeight: Dp,
    private val containerColor: Color,
    private val shape: Shape,
    private val sheetEnabled: Boolean,
    private val sheetElevation: ComposableLambda,
    private val sheetState: BottomSheetActionState,
    private val heightState: MutableState<Dp>,
    private val offsetState: MutableState<Dp>,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        val modifier = Modifier
            .background(Color.Transparent, RectangleShape)
            .padding(top = topPadding)

        // The layout lambda is built anew on each recomposition and invoked with this
        // ConstraintLayout's scope, because it needs that scope's createRefs and constrainAs.
        ConstraintLayout(modifier = modifier) {
            SheetAndButtonLayoutLambda(
                peekHeight = sheetPeekHeight,
                sheetMaxHeight = sheetHeight,
                color = containerColor,
                shape = shape,
                enabled = sheetEnabled,
                elevation = sheetElevation,
                sheetState = sheetState,
                contentOffset = topPadding,
                heightState = heightState,
                offsetState = offsetState,
                scope = scope,
            ).invoke(this)
        }
    }
}
