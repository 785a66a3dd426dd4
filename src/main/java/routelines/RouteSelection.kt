package routelines

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.confirmcode.DecoratedTextField
import app.dialog4.ContentBlock
import app.dialog4.bindCommands
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route
import app.meep.format.rememberTracker
import app.snackbar.rememberSnackbarHostState
import app.theme.AppTheme
import app.theme.LocalAppSpacing
import app.tracking.events.InfolinesScreen
import app.tracking.events.Tracker
import app.ui.BodyText
import app.ui.TitleText
import app.ui.animation.LoadingList
import buttons.CloseIconButton
import app.dialog4.retryErrorView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import scaffold.ScreenScaffold
import spacers.VerticalSpacer
import ui.AppCard

/** The route list of the given zones with a search field; a tapped route goes to [onRouteSelected]. */
@Composable
fun RouteSelectionScreen(
    zoneIds: List<CompanyZoneId>?,
    onBack: (() -> Unit)?,
    closeSearch: () -> Unit,
    onRouteSelected: (Route) -> Unit,
) {
    val tracker = rememberTracker(InfolinesScreen)
    // The view model is created with zoneIds as parameters; a null list is passed through as
    // given.
    val routesViewModel: RouteLinesViewModel = koinViewModel(parameters = { parametersOf(zoneIds) })
    val uiState = routesViewModel.state.collectAsState()
    val context = LocalContext.current
    val hostState = rememberSnackbarHostState()
    // Error effects emitted by the view model are turned into snackbar messages.
    bindCommands(routesViewModel, ErrorMessageEffect(hostState, context))
    ScreenScaffold(title = stringResource(2131952580), onBack = onBack, snackbarsHostState = hostState) { padding ->
        Box(Modifier.padding(padding)) {
            // The caller's back callback takes priority; closeSearch is used only when onBack is
            // null.
            BackHandler(onBack = onBack ?: closeSearch)
            val state = uiState.value
            // Loading and success share one branch so the list stays on screen while the loading
            // flag is shown.
            if (state is RouteListState.SuccessState || state == RouteListState.LoadingState) {
                // Anything other than success gives an empty list.
                val routes = (state as? RouteListState.SuccessState)?.routes ?: emptyList()
                val loading = state is RouteListState.LoadingState
                RouteListContent(routes, loading, RouteClickHandler(tracker, onRouteSelected), ViewEventForwarder(tracker))
            } else if (state is RouteListState.ErrorState) {
                retryErrorView(Modifier, onRetryClick = closeSearch)
            }
            // Idle draws nothing.
        }
    }
}

/** The search field's clear button, drawn only while [visible]. */
@Composable
fun LoadingIndicatorIf(
    visible: Boolean,
    onClick: () -> Unit,
) {
    // When not visible, nothing is drawn.
    if (visible) {
        CloseIconButton(tint = AppTheme.colors.contentBase, onClick = onClick)
    }
}

/** One route as a clickable card; a tap calls [actions] with the route. */
@Composable
fun RouteItem(
    modifier: Modifier?,
    route: Route,
    actions: RouteClickHandler,
) {
    // The item is always laid out with the plain companion modifier.
    AppCard(modifier = Modifier, onClick = { actions(route) }) {
        RouteCardContent(route)
    }
}

/**
 * The routes' title and text, a search field over them and the routes that match the query, or a
 * no-results message when none does.
 */
@Composable
fun RouteListContent(
    routes: List<Route>,
    loading: Boolean,
    onRouteClick: RouteClickHandler,
    onSearchEvent: (Tracker.Event) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The query is saved state, so the text survives configuration changes.
    @Suppress("UNCHECKED_CAST")
    val query = rememberSaveable(init = SearchQueryStateProvider) as MutableState<String>
    // Filtering runs on every recomposition against the full list, never on earlier results.
    val filteredRoutes = filterRoutes(query.value, routes)
    val spacing = LocalAppSpacing.current
    Column(Modifier.imePadding().padding(start = spacing.s, top = spacing.l, end = spacing.s)) {
        TitleText(stringResource(2131952413))
        VerticalSpacer(spacing.xs)
        BodyText(stringResource(2131952412))
        VerticalSpacer(spacing.m)
        // The focus handler is rebuilt only when onSearchEvent changes.
        val onFocusChanged = remember(onSearchEvent) { OnStateReadyLambda(onSearchEvent) }
        DecoratedTextField(
            value = query.value,
            onValueChange = RouteSearchLambda(onSearchEvent, routes, query),
            modifier = Modifier.fillMaxWidth().onFocusChanged(onFocusChanged),
            label = stringResource(2131952411),
            imeAction = ImeAction.Search,
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
            trailingIcon = SearchFieldContent(query),
        )
        VerticalSpacer(spacing.m)
        // The empty message appears only when nothing matches and no load is running; during
        // loading the list area stays visible.
        if (filteredRoutes.isEmpty() && !loading) {
            ContentBlock(Modifier, illustration = AppTheme.illustrations.noResults, title = null, message = stringResource(2131952410))
        } else {
            LoadingList(isLoading = loading, placeholderCount = 3, placeholderHeight = 70f, placeholderShape = RoundedCornerShape(16)) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = spacing.s),
                    verticalArrangement = Arrangement.spacedBy(spacing.s),
                    content = RouteListScope(filteredRoutes, onRouteClick),
                )
            }
        }
    }
}

/** Keeps the routes whose short or long name contains [query], ignoring case. */
fun filterRoutes(
    query: String,
    routes: List<Route>,
): ArrayList<Route> {
    val result = ArrayList<Route>()
    for (route in routes) {
        // An empty query matches every route, because every string contains the empty string.
        if (route.shortName.contains(query, true) || route.longName.contains(query, true)) {
            result.add(route)
        }
    }
    return result
}
