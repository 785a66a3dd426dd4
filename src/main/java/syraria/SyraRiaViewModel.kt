/*
 * Loads, for one resource, the promotion that covers its company zone and, when enabled, a fare
 * estimation, and publishes both through uiStateFlow. loadResource resets the state, cancels the
 * previous resource's jobs, and starts two separate IO coroutines, each of which clears only its
 * own loading flag. applyPromotion passes the id to promotionSelector's remote source and then
 * hides the dialog. The generic State goes only to BaseViewModel; this UI state lives in its own
 * flow.
 */
package syraria

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import viewmodel.BaseViewModel
import app.di3.ServiceHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder

open class SyraRiaViewModel<State, Command>(
    initialState: State,
    private val estimationRepository: ServiceHolder,
    private val promotionRepository: GetPromotionsUseCase,
    private val promotionUseCase: PromotionsFlowHolder,
    private val promotionSelector: PromotionsSyncHolder
) : BaseViewModel<State, Command>(initialState) {

    private val mutableState = MutableStateFlow(SyraRiaState())
    val uiStateFlow: StateFlow<SyraRiaState> = mutableState.asStateFlow()

    // The previous resource's loads, cancelled when another resource is loaded
    private var promotionJob: Job? = null
    private var estimationJob: Job? = null

    fun loadResource(resource: MeepResource.Item.Single) {
        viewModelScope.launch {
            // Restores the defaults, so both loading flags are true again and the old promotion
            // and estimation are cleared.
            mutableState.value = SyraRiaState()
        }

        promotionJob?.cancel()
        promotionJob = ioCoroutineScope.launch {
            val promotions = promotionRepository.repository.promotionsFlow().value
            // Takes the first promotion whose elvaNix list contains this zone's id, or null if
            // none does.
            val activePromotion = promotions.find { promotion ->
                promotion.elvaNix.any { it.id == resource.companyZone.id }
            }

            // The dialog shows unless uploadFile returns true, so a null or false result shows it.
            val showPromotionDialog = activePromotion != null &&
                    promotionUseCase.localSource.uploadFile(activePromotion.id) != true

            // A job cancelled by a newer loadResource call stops here without writing the old
            // resource's result.
            if (!isActive) return@launch
            mutableState.update { it.copy(isLoadingPromotion = false, promotion = activePromotion, needToShowPromotionDialog = showPromotionDialog) }
        }

        estimationJob?.cancel()
        if (resource.companyZone.faresEstimationActive) {
            estimationJob = ioCoroutineScope.launch {
                val result = estimationRepository.service.fetchZoneCard(
                    resource.companyZone.id.value,
                    resource.position,
                    resource.id
                )
                if (!isActive) return@launch
                when (result) {
                    is Resource.Loading -> { }
                    is Resource.Success -> mutableState.update { it.copy(isLoadingEstimation = false, estimation = result.data) }
                    is Resource.Failure -> mutableState.update { it.copy(isLoadingEstimation = false, estimation = null) }
                }
            }
        } else {
            // With estimation off, loading ends at once and the estimation stays null.
            mutableState.update { it.copy(isLoadingEstimation = false) }
        }
    }

    fun applyPromotion(promotionId: String) {
        viewModelScope.launch {
            promotionSelector.remoteSource.searchItems(promotionId)
            mutableState.update { it.copy(needToShowPromotionDialog = false) }
        }
    }

}
