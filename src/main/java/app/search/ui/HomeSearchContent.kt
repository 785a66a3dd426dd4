/*
 * Bundles every home-search input and callback into a composable function object, so invoking it
 * renders PlaceFieldsSection with exactly the captured arguments. The composer arrives at call
 * time, while the change and default flags were captured when the object was built and are
 * adjusted through updateChangedFlags before being forwarded.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.search.SearchResult
import java.time.OffsetDateTime

/**
 * Holds no mutable state of its own; each field is passed unchanged to PlaceFieldsSection in
 * constructor order.
 */
class HomeSearchContent(
    private val state: HomeSearchState,
    private val listState: SearchResultState,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val showDetails: Boolean,
    private val onOriginChanged: (String) -> Unit,
    private val onDestinationChanged: (String) -> Unit,
    private val onOriginClick: () -> Unit,
    private val onDestinationClick: () -> Unit,
    private val onDateChanged: (OffsetDateTime) -> Unit,
    private val onDateClick: () -> Unit,
    private val onResultClick: (SearchResult) -> Unit,
    private val onSearchClick: () -> Unit,
    private val onClearClick: () -> Unit,
    private val onSwapClick: () -> Unit,
    private val onFlightClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val changedDefaults: Int,
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        p01: Composer?,
        p02: Int,
    ) {
        // The stored change flags get their lowest bit set before updateChangedFlags, while the
        // default flags go through updateChangedFlags without that bit.
        PlaceFieldsSection(
            state, listState, isLoading, isEnabled, showDetails,
            onOriginChanged, onDestinationChanged, onOriginClick, onDestinationClick,
            onDateChanged, onDateClick, onResultClick, onSearchClick, onClearClick,
            onSwapClick, onFlightClick, onBackClick, onRetry, onDismiss,
            p01, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedDefaults),
        )
    }
}
