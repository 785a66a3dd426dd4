/*
 * Shows the search screen inside an animated-visibility scope, always marked visible, and wires
 * its reset, item and place callbacks to handlers that share the view model, sheet state and map
 * state.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.meep.search.SearchScreen

class AnimatedVisibilityContent(
    private val viewModel: ResourceViewModel,
    private val sheetState: MutableState<DialogState>,
    private val mapState: MutableState<MapState?>
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // remember keeps one reset action across recompositions, while the item and place handlers
        // below are built anew each time.
        val onReset = remember { ResetSelectionAction(sheetState) }
        SearchScreen(
            searchVisible = true,
            onSearchReset = onReset,
            onItemSelected = ItemSelectedHandler(viewModel, sheetState),
            onPlaceSelected = PlaceSelectedHandler(viewModel, sheetState, mapState)
        )
    }
}
