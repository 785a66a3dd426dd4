/*
 * Restarts polling for the given group only when a poll job exists but is no longer active; a
 * missing job or a null group does nothing.
 */
package meltevia

import app.meep.domain.models.MeepResource

internal class RefreshGroupAction(
    private val viewModel: MelteViaBottomSheetViewModel,
    private val groupResource: MeepResource.Item.Group?,
) : () -> Unit {

    override operator fun invoke() {

        if ((viewModel.refreshJob?.isActive == false) && groupResource != null) {
            viewModel.loadTransits(groupResource.resources)
        }
    }
}
