/*
 * Renders the stop-times part of the bottom sheet from the current state: the loading flag, the
 * stop times, the features of the single active company zone and the group position. A tapped stop
 * time is turned into route detail arguments for onStopSelected, and an alert list reported back
 * replaces the modal state with the alert view.
 */
package meltevia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import selvoro.TransitStopBottomSheetModalState
import androidx.compose.runtime.remember
import app.meep.domain.models.transit.RouteDetailArgs
import mapping.FeatureMapper
import selvoro.StopSheetComposables

/**
 * Middle content composable for the bottom sheet.
 */
internal class BottomSheetMiddleContent(
    private val onStopSelected: Function1<RouteDetailArgs, Unit>,
    private val viewModel: MelteViaBottomSheetViewModel,
    private val resourceState: MutableState<MelteViaBottomSheetState>,
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val currentState = resourceState.value
        val isLoading = currentState.isLoading
        val stopTimes = currentState.stopTimes
        val activeCzs = currentState.activeCzs
        // Features are shown only when exactly one zone is active; with zero, two or more active
        // zones, zone is null and an empty list is passed.
        val zone = if (activeCzs.size == 1) activeCzs.singleOrNull() else null
        val features = zone?.features
        val mapped = if (features != null) FeatureMapper.mapFeatures(features) else null
        // remember keeps the handler objects across recompositions: the stop-time handler is
        // rebuilt only when onStopSelected changes, while the alerts handler keeps the alertsState
        // it was first created with.
        StopSheetComposables.StopTimesSheet(
            null,
            isLoading,
            stopTimes,
            mapped ?: emptyList(),
            false,
            remember(onStopSelected) { StopTimeClickHandler(onStopSelected) },
            remember { AlertsListHandler(alertsState) },
            viewModel.refreshDelayMillis,
            false,
            currentState.groupResource.position
        )
    }
}
