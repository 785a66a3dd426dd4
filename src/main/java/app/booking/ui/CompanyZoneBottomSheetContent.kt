/*
 * Builds the company zone bottom sheet. Each composition reads the current map state and the zone
 * from the view model, wraps the tracker, search state, coroutine scope, sheet state and
 * navigation reference into action objects, and passes them all to BookingStateContent. The class
 * keeps no state of its own. The two MutableState references it receives are only read or passed
 * on, so changes made to them elsewhere drive recomposition.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.booking.SheetModifierProvider
import app.transit.routedetail.UpActionRef
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope

class CompanyZoneBottomSheetContent(
    private val companyZoneViewModel: ItineraryViewModel,
    private val sheetUiStateRef: MutableState<MapState>,
    private val searchController: Tracker,
    private val searchQueryState: MutableState<BookingUiState>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: BottomSheetState,
    private val sheetUiState: MutableState<BottomSheetUiState>,
    private val navigationController: UpActionRef,
) {
    @Composable
    operator fun invoke(
        scrollableModifier: SheetModifierProvider,
    ) {
        // This local sheetUiState shadows the constructor field of the same name and holds the
        // MapState value. Below, this.sheetUiState means the MutableState<BottomSheetUiState>
        // field.
        val sheetUiState = sheetUiStateRef.value
        val companyZoneValue = companyZoneViewModel.companyZone
        val onClearSearch = ClearSearchQueryAction(searchController, searchQueryState)
        val onEmitEvent = EmitEventAction(searchController)
        val onSearch = EmitSearchEvent(searchController)
        val onReserveClick = ReserveOnDemandAction(coroutineScope, searchController, companyZoneViewModel, bottomSheetState, this.sheetUiState, navigationController)
        val onFetchFare = OnDemandReserveClick(companyZoneViewModel, this.sheetUiState, sheetUiStateRef, searchController)

        BookingStateContent(
            scrollableModifier = scrollableModifier,
            sheetUiState = sheetUiState,
            companyZoneValue = companyZoneValue,
            onClearSearch = onClearSearch,
            onEmitEvent = onEmitEvent,
            onSearch = onSearch,
            onReserveClick = onReserveClick,
            onFetchFare = onFetchFare
        )
    }
}
