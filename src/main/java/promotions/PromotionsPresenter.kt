/*
 * Loads unseen promotions once, when the presenter is created. The state moves to loading, then to
 * either a promotion list or an error. Stored promotions are then cleared through the clear use
 * case's repository.
 */
package promotions

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import promotions3.ClearPromotionsUseCase
import promotions3.UnseenPromotionsFetcher
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

internal class PromotionsPresenter(
    private val source: UnseenPromotionsFetcher,
    private val loader: ClearPromotionsUseCase
) : BaseViewModel<PromotionsState, Unit>(PromotionsState.LoadingState) {
    init {
        viewModelScope.launch { load() }
    }

    internal suspend fun load() {
            updateState(SetLoadingState)
            when (val resource = source.fetch()) {
                is Resource.Loading -> {}
                is Resource.Failure -> updateState(ShowErrorUpdate(resource.error))
                is Resource.Success -> updateState(ShowPromotionsUpdate(resource.data))
            }
            // Runs after each of the three result cases, including failure and Loading.
            loader.repository.clear()
    }
}
