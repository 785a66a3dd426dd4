package selvoro

import app.meep.domain.models.MeepResource

/**
 * Sets the state's resource to the given item, which must be a transit item, and flips to
 * first loading.
 */
internal class SingleItemReducer(
    private val item: MeepResource.Item.Single
) : (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
    /**
     * The cast throws ClassCastException for any item that is not a transit item.
     */
    override fun invoke(s: TransitStopBottomSheetState) =
        s.copy(resource = item as MeepResource.Item.Single.Transit, isFirstLoading = true)
}
