/*
 * Shows a padded icon button whose click launches a coroutine in the given scope and asks the
 * bottom sheet state to close with a block that resets the view model's selection.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.buttons.IconButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.booking.BottomSheetState

class AnimatedVisibilityContentLambda(
    private val scope: CoroutineScope,
    private val flowHandler: BottomSheetState,
    private val viewModel: ResourceViewModel
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        IconButton(
            modifier = Modifier.padding(AppTheme.LocalSpacing.current.s),
            onClick = {
                scope.launch {
                    flowHandler.closeWith {
                        // The selected marker is read before any state update, so loadGroup gets
                        // the marker that was selected at click time, and the transit stop is
                        // cleared last with null.
                        val selectedMarker = viewModel.currentState().selectedMarker
                        viewModel.updateState(StopIcon)
                        viewModel.updateSelvoRo(SelvoRoContentImpl)
                        viewModel.loadGroup(selectedMarker)
                        viewModel.selectTransitStop(null)
                    }
                }
            }
        )
    }
}
