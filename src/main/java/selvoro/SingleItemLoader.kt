package selvoro

import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Resolves the backing [MeepResource.Item.Single] for the current entity (id + companyZoneId).
 *   - Success carries the item: we push it into state via [TransitItemReducer], then restart
 *     the stop-times loop.
 *   - Failure is forwarded to the [SelvoRoCommand.LoadingFailed] command.
 */
internal class SingleItemLoader(
    private val viewModel: SelvoRoViewModel
) {
    /**
     * A null transit clears the resource in state, which happens whenever the resolved item is not
     * a transit item.
     */
    private class TransitItemReducer(private val transit: MeepResource.Item.Single.Transit?) :
        (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
        override fun invoke(s: TransitStopBottomSheetState) =
            s.copy(resource = transit)
    }

    suspend fun run() {
        when (
            val res = viewModel.itemRepository.resolveVehicles(
                viewModel.resourceId,
                CompanyZoneId(viewModel.companyZoneId)

            )
        ) {
            is Resource.Success -> {
                val item = res.data
                // A non-transit result is stored as null rather than throwing, and polling still
                // starts.
                viewModel.updateState(TransitItemReducer(item as? MeepResource.Item.Single.Transit))
                // Polling starts only after a successful resolve; a failure emits a command and
                // never starts it.
                viewModel.startLoadingJob()
            }

            is Resource.Failure -> viewModel.emitCommand(SelvoRoCommand.LoadingFailed(res.error))
            else -> {}
        }
    }
}
