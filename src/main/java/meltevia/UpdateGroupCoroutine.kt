package meltevia

import app.meep.domain.models.MeepResource

/**
 * Replaces the group only when it differs from the current one, resets the active zones to all of
 * its zones, and restarts polling with the default argument, the current state's resources.
 */
internal fun updateGroupCoroutine(viewModel: MelteViaBottomSheetViewModel, groupResource: MeepResource.Item.Group) {

    if (viewModel.currentState.groupResource != groupResource) {

        viewModel.updateState {

            it.copy(
                groupResource = groupResource,
                activeCzs = groupResource.resources
                    .mapTo(mutableSetOf()) { czz -> czz.companyZone }
            )
        }
        viewModel.loadTransits()
    }
}
