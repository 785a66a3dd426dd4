/*
 * A composable content lambda that passes the map state, the favourites state and eleven captured
 * callbacks on to StateContainer, under different parameter names. It keeps no state of its own
 * and only forwards what it captured.
 */
package app.booking.ui

import androidx.compose.ui.d_2
import runtime.ChangedFlags
import androidx.compose.runtime.Composer
import selection.SelectionEvent

class SearchFormLambda(
    private val modifier: d_2,
    private val state: MapState,
    private val onCreateEphemeralLeg: FavouritesUiState,
    private val onSaveAddress: () -> Unit,
    private val onFarePickupClicked: () -> Unit,
    private val onMapOriginFetchFailure: () -> Unit,
    private val onMapOriginChanged: (SelectionEvent) -> Unit,
    private val onPreBookChipClicked: (Int) -> Unit,
    private val onMapStopClicked: (Int) -> Unit,
    private val onBookingSaved: (Int) -> Unit,
    private val collectWarningDashboardState: (Boolean) -> Unit,
    private val collectMapAction: (Boolean) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are matched by name. The map state goes to orderUiState, and the three Int
        // callbacks go in order to fareStateHolder, onVtcDashCtaClicked and onBookClicked. The two
        // Boolean callbacks go to onInformationCloseClicked and onLoadingScreenCloseClicked, so
        // swapping two of the same type would still compile. Only the first flag word is ORed with
        // 1, and invoke's own changed argument is ignored.
        StateContainer(
            modifier = modifier,
            orderUiState = state,
            filterUiState = onCreateEphemeralLeg,
            stateHolder = onSaveAddress,
            filterHolder = onFarePickupClicked,
            orderUiActions = onMapOriginFetchFailure,
            mapActions = onMapOriginChanged,
            fareStateHolder = onPreBookChipClicked,
            onVtcDashCtaClicked = onMapStopClicked,
            onBookClicked = onBookingSaved,
            onInformationCloseClicked = collectWarningDashboardState,
            onLoadingScreenCloseClicked = collectMapAction,
            composer = composer,
            changed = ChangedFlags.update(changedFlags or 1),
            changed1 = ChangedFlags.update(changedFlags1)
        )
    }
}
