/*
 * Cancels the view model's current search job when a Compose disposable effect leaves composition.
 */
package app.meep.search

import androidx.compose.runtime.DisposableEffectResult

class SearchJobCanceller(val viewModel: SearchViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.searchJob?.cancel(null)
    }
}
