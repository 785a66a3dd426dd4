/*
 * Applies a selected resource to the view model: it records the resource and company zone ids,
 * then either seeds state from a transit item and restarts loading, or shows progress and loads on
 * the IO scope.
 */
package selvoro

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import kotlinx.coroutines.launch

private class ResourceLoadEffect(
    private val viewModel: SelvoRoViewModel,
    private val resourceId: String,
    private val companyZoneId: CompanyZoneId,
    private val resource: MeepResource.Item.Single
) {
    suspend operator fun invoke() {
        // The ids are stored before any loading starts, so a repeat call with the same pair is
        // skipped even while that load is still running.
        if (
            viewModel.resourceId == resourceId &&
            viewModel.companyZoneId == companyZoneId
        ) return

        viewModel.resourceId = resourceId
        viewModel.companyZoneId = companyZoneId

        when (val single = resource) {
            is MeepResource.Item.Single.Transit -> {
                viewModel.updateState(SingleItemReducer(transit = single))
                viewModel.restartLoading()
            }

            else -> {
                viewModel.updateState(ProgressReducer)
                viewModel.ioCoroutineScope.launch { viewModel.load() }
            }
        }
    }
}
