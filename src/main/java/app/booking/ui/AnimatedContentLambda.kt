/*
 * Renders the search screen as animated content, passing it the current search label and new
 * place-chosen and place-clicked handlers that share this view model and search state.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.meep.search.SearchScreen

@Suppress("FunctionNaming")
internal class AnimatedContentLambda(
    private val backPressHandler: BackPressHandler,
    private val state: MutableState<SearchState>,
    private val viewModel: ReserveViewModel,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        val query = state.value.label
        // Both handlers reset the shared state to Default after a pick, so the next invocation
        // reads Default's label.
        val onPlaceChosenLambda = OnPlaceChosenLambda(viewModel, state)
        val onPlaceClickedLambda = OnPlaceClickedLambda(viewModel, state)
        SearchScreen(
            query,
            null,
            false,
            backPressHandler,
            onPlaceChosenLambda,
            onPlaceClickedLambda,
            composer,
            384,
            2,
        )
    }
}
