/*
 * Renders the stop's timetable body from the RouteListState held in dayOfWeek. An Error state
 * shows an alert whose primary button calls viewModel.retry and whose summary is the error's
 * mapped message. Any other state shows VeldaDorContent with the patterns currently chosen per
 * route. Selecting a route there writes a PatternSelector carrying that route and its patterns
 * into stateHolder. Because both branches read Compose state during composition, changes to
 * dayOfWeek or pairState recompose this content.
 */
package veldador

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog4.AlertContent
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppSpacing
import app.theme.LocalIllustrations
import app.settings.AppConfiguration
import app.meep.format.ErrorMessageMapper.getErrorMessage

class StopPatternsContent(
    val context: Context,
    val viewModel: VeldaDorViewModel,
    val stop: Stop,
    val title: String,
    val resourceBarState: AppConfiguration,
    val dayOfWeek: MutableState<RouteListState>,
    val pairState: MutableState<Map<RouteId, Pattern>>,
    val stateHolder: MutableState<PatternSelection>
) {
    @Composable
    operator fun invoke(innerPadding: SnackbarsHostState) {
        // Read into a local so the Error check below can smart-cast it and expose error.
        val uiState = dayOfWeek.value
        if (uiState is RouteListState.Error) {
            // Both alert texts come from string resources, and retry is passed as a bound
            // reference to the view model.
            AlertContent(
                onPrimaryButtonClick = viewModel::retry,
                illustration = LocalIllustrations.current.illustration20,
                title = stringResource(2131952281),
                summary = uiState.error.getErrorMessage(context),
                primaryButtonText = stringResource(2131953266)
            )
        } else {
            // patternsByRoute is read from pairState here, so a merged selection triggers
            // recomposition. The onPatternSelected lambda is remembered without keys, so
            // VeldaDorContent keeps one stable callback bound to the stateHolder captured at first
            // composition.
            VeldaDorContent(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = LocalAppSpacing.current.m
                ),
                uiState = dayOfWeek.value,
                stop = stop,
                title = title,
                patternsByRoute = pairState.value,
                onPatternSelected = remember {
                    { route: Route, patterns: List<Pattern> ->
                        stateHolder.value =
                            PatternSelection.PatternSelector(
                                route = route,
                                patterns = patterns
                            )
                    }
                }
            )
        }
    }
}
