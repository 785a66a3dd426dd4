/*
 * Captures every argument of a SearchContent call so it can be replayed later as a (Composer, Int)
 * restart block. The captured values are the search information, the route action, the map
 * holders, the fragment manager, the snackbar state, 26 function-typed callbacks and four
 * change-flag words. invoke passes all of them, with the composer, to SearchContent by position.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.FragmentManager
import app.map.MapController
import app.map.state.MapStateHolder
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.search.SearchInformation
import app.snackbar.SnackbarState
import kotlin.jvm.functions.Function2

/**
 * Field order has to match SearchContent's parameter order, because invoke passes everything
 * positionally. Swapping two () -> Unit fields still compiles but wires the wrong handler to a
 * control. searchInformation may be null and is forwarded as null.
 */
@Suppress("LambdaClass", "LongParameterList")
internal class SearchContentLambda(
    private val searchInformation: SearchInformation?,
    private val searchState: SearchRouteAction,
    private val searchViewModel: MapStateHolder,

    private val searchLauncher: MapController,
    private val activity: FragmentManager,
    private val snackbarHostState: SnackbarState,

    private val onFilterClick: () -> Unit,
    private val onResultClick: () -> Unit,
    private val onMapClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onOriginClick: () -> Unit,
    private val onDestinationClick: () -> Unit,
    private val onDateClick: () -> Unit,
    private val onPreferencesClick: () -> Unit,
    private val onItineraryBack: () -> Unit,
    private val onBookClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onPaymentClick: () -> Unit,
    private val onTicketClick: () -> Unit,
    private val onHeaderAction: () -> Unit,
    private val onItinerarySelected: (Itinerary) -> Unit,
    private val onVehicleClick: () -> Unit,
    private val onOperatorClick: () -> Unit,
    private val onLegFareAction: () -> Unit,
    private val onLegFareSelected: (LegFare) -> Unit,
    private val onFareConfirm: () -> Unit,
    private val onSheetStateChange: () -> Unit,
    private val resultsState: () -> Unit,
    private val expandedState: () -> Unit,
    private val onHelpClick: () -> Unit,

    private val changedFlags1: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
    private val changedFlags4: Int,
) : Function2<Composer, Int, Unit> {

    // The changed argument is ignored. Each Int carries change bits for only about ten parameters,
    // so these 32 values need four words. Only the first word gets its lowest bit forced on. The
    // other three pass through updateChangedFlags as stored.
    override fun invoke(composer: Composer, changed: Int) {
        SearchContent(
            searchInformation,
            searchState,
            searchViewModel,
            searchLauncher,
            activity,
            snackbarHostState,
            onFilterClick,
            onResultClick,
            onMapClick,
            onBackClick,
            onCloseClick,
            onOriginClick,
            onDestinationClick,
            onDateClick,
            onPreferencesClick,
            onItineraryBack,
            onBookClick,
            onRetryClick,
            onLoginClick,
            onPaymentClick,
            onTicketClick,
            onHeaderAction,
            onItinerarySelected,
            onVehicleClick,
            onOperatorClick,
            onLegFareAction,
            onLegFareSelected,
            onFareConfirm,
            onSheetStateChange,
            resultsState,
            expandedState,
            onHelpClick,
            composer,
            updateChangedFlags(changedFlags1 or 0b1),
            updateChangedFlags(changedFlags2),
            updateChangedFlags(changedFlags3),
            updateChangedFlags(changedFlags4),
        )
    }
}
