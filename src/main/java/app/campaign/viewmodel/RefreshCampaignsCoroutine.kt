package app.campaign.viewmodel

import app.booking.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import map.MapMarker

// Dismisses the sheet, then selects the given item on the view model.
suspend fun CoroutineScope.refreshCampaignsCoroutine(
    repository: BottomSheetState,
    viewModel: ResourceViewModel,
    campaignId: MapMarker
) {
    // The selection runs inside the dismiss callback, so it happens after the sheet is dismissed
    // rather than while it is still showing.
    repository.dismiss {
        viewModel.selectItem(campaignId)
    }
}
