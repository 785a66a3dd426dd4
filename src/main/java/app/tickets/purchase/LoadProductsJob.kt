/*
 * Fetches the travel-card products for one source id and publishes the outcome into the view
 * model's state flow. loadProducts launches a LoadProductsJob in viewModelScope. Its run method
 * emits Loading first, then waits for getTravelCardProducts and turns Success into a Success state
 * and Failure into Error.
 */
package app.tickets.purchase

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class LoadProductsJob(public val viewModel: TicketPurchaseViewModel, private val sourceId: String) {


    public suspend fun run() {
        viewModel._state.emit(TicketPurchaseViewModel.TicketPurchaseState.Loading)
        val productPromise = viewModel.productRepository.service.getTravelCardProducts(sourceId)
        // This is true only for a Resource.Loading result, and that branch emits nothing, so the
        // Success state built below always gets false.
        val loading = productPromise is Resource.Loading
        when (productPromise) {
            is Resource.Success -> {
                viewModel._state.emit(TicketPurchaseViewModel.TicketPurchaseState.Success(productPromise.data, null,loading ))
            }
            is Resource.Failure -> {
                viewModel._state.emit(TicketPurchaseViewModel.TicketPurchaseState.Error)
            }
            is Resource.Loading -> {}
        }


    }
}

/** Loads the products of the company zone [zoneId] into the view model's state (TicketPurchaseItem's retry and dismiss). */
fun TicketPurchaseViewModel.loadProducts(zoneId: CompanyZoneId) {
    // Each call starts a separate coroutine, so overlapping calls can each emit their states into
    // the same flow.
    viewModelScope.launch { LoadProductsJob(this@loadProducts, zoneId.value).run() }
}
