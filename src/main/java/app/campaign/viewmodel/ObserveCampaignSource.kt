/*
 * Hands the scaffold's bottom sheet state from the given BottomSheetState to animateCollapse.
 */
package app.campaign.viewmodel

import app.booking.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import ui2.animateCollapse

suspend fun CoroutineScope.observeCampaignSource(repository: BottomSheetState) {
    animateCollapse(repository.scaffoldState.bottomSheetState)
}
