/*
 * Builds grid item content that hands the map panel view model a hide action for the given
 * visibility state.
 */
package app.ui.transit

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.map.MapPanelViewModel
import org.koin.compose.koinInject

/**
 * remember keyed on visible reuses one HideStateLambda per state object across recompositions.
 */
fun StateBoundLambda(visible: MutableState<Boolean>): @Composable LazyGridItemScope.() -> Unit = {
    val viewModel = koinInject<MapPanelViewModel>()
    viewModel.show(remember(visible) { HideStateLambda(visible) })
}
