/*
 * Lays out the bottom sheet and its floating button inside a ConstraintLayout scope. The sheet is
 * pinned to the parent's top and sides, kept between peek and maximum height, and padded at the
 * bottom by heightState. Its handle reports its height through SheetHeightUpdater into
 * offsetState, which the caller owns. The button is anchored above the sheet's top edge via
 * SheetAnchorConstraints and launches the state's click action on the given scope.
 */
package app.booking

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.buttons.IconButton
import kotlinx.coroutines.CoroutineScope

class SheetAndButtonLayoutLambda(
    private val peekHeight: Dp,
    private val sheetMaxHeight: Dp,
    private val color: Color,
    private val shape: Shape,
    private val enabled: Boolean,
    private val elevation: ComposableLambda,
    private val sheetState: BottomSheetActionState,
    private val contentOffset: Dp,
    private val heightState: MutableState<Dp>,
    private val offsetState: MutableState<Dp>,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(layoutScope: ConstraintLayoutScope) {
        with(layoutScope) {
            val (bottomSheet, button) = createRefs()
            val sheetColumnModifier = Modifier.animateContentSize()
                .heightIn(
                    min = peekHeight,
                    max = sheetMaxHeight
                )
                .constrainAs(bottomSheet, SheetConstraintsLambda)

            val paddedModifier = sheetColumnModifier
                .background(color, shape)
                .padding(bottom = heightState.value)

            SheetHandle(
                modifier = paddedModifier ,
                enabled = enabled,
                heightSender = remember{
                    // With no keys, remember keeps one updater across recompositions, so it stays
                    // bound to the offsetState passed at first composition.
                    SheetHeightUpdater(offsetState)
                },
                elevation = elevation
            )

            // No button is drawn while the state is the hidden variant; any other state supplies
            // the icon, description and enabled flag.
            if(sheetState !is BottomSheetActionState.HiddenButtonState) IconButton(
                modifier = Modifier
                    .constrainAs(button, remember(bottomSheet, contentOffset) {SheetAnchorConstraints(bottomSheet, contentOffset )}),
                onClick = SheetLaunchAction(scope, sheetState),
                icon = sheetState.icon,
                contentDescription = sheetState.contentDescription,
                enabled = sheetState.enabled
            )
        }
    }
}
