/*
 * Emits true on the view model's loadingFlow from a coroutine in viewModelScope.
 */
package app.stops.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun startLoadingCoroutine(viewModel: FavouriteStopsViewModel) {
    viewModel.viewModelScope.launch { viewModel.loadingFlow.emit(true) }
}
