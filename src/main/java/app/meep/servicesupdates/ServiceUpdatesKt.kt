/*
 * Shows the service updates screen: a tab row above either nothing or a searchable list, depending
 * on the view model's state. ServiceUpdatesScreen gets the view model from Koin, collects its
 * state and hands it to ServiceUpdatesTabContent. That content composes the list only for a
 * Success state. SearchableServiceUpdatesList keeps the query in saveable local state, filters the
 * received updates itself on each recomposition and also forwards every edit to the view model.
 * Tab, back and item clicks are each reported to the screen tracker before the matching navigation
 * callback runs.
 */
package app.meep.servicesupdates

import app.theme.LocalDimensions
import app.meep.format.rememberTracker
import app.ui.text.AppCardWithText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.meep.servicesupdates.viewmodel.ServicesUpdatesViewModel
import app.meep.servicesupdates.viewmodel.ServicesUpdatesViewModel.ServicesUpdatesViewState
import scaffold.ScreenScaffold
import org.koin.androidx.compose.koinViewModel
import app.confirmcode.SearchTextField
import app.ui.SectionTitle

@Composable
fun SearchableServiceUpdatesList(
    serviceUpdateStrings: ServiceUpdateStrings,
    serviceUpdates: List<ServiceUpdate>,
    showSearchBar: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onServiceUpdateClick: (String) -> Unit,
    onClearClick: () -> Unit,
) {
    // Saveable state keeps the typed query across configuration changes; filtering below reads it
    // on every recomposition.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val query = searchQuery.value
    // An update matches when its title, diversion, route names or stop names contain the query.
    val filteredServiceUpdates = serviceUpdates.filter { update ->
        val searchableTexts = mutableListOf(update.title, update.diversion)
        searchableTexts.addAll(update.routeResources.map { it.name })
        searchableTexts.addAll(update.stopResources.map { it.name })
        searchableTexts.addAll(update.stopResources.map { it.longName })
        // An empty query matches everything, because every string contains the empty string. A
        // query of "bus" matches a title of "Bus 12 diverted" because case is ignored.
        searchableTexts.any { it.contains(query, ignoreCase = true) }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.spacing),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing),
    ) {
        if (showSearchBar) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // The local state is updated before the callback runs, so the local filter and the
            // view model both receive the same text.
            SearchTextField(
                value = searchQuery.value,
                onValueChange = {
                    searchQuery.value = it
                    onSearchQueryChange(searchQuery.value)
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(2131953155),
                imeAction = ImeAction.Search,
                keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                onClearClick = onClearClick,
            )
        }
        SectionTitle(stringResource(2131953135))
        // The weight gives the list whatever height the search bar and title leave, so only the
        // list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // This branch covers both an empty input list and a query that matches nothing, and
            // shows a single card with a fixed key.
            if (filteredServiceUpdates.isEmpty()) {
                item(key = "not_found") {
                    AppCardWithText(stringResource(2131953154))
                }
            } else {
                items(filteredServiceUpdates) { serviceUpdate ->
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Only the selected item's id is passed upward, which is what the detail
                        // navigation needs.
                        ServiceUpdateItem(serviceUpdateStrings = serviceUpdateStrings, item = serviceUpdate, onIdSelected = { onServiceUpdateClick(it.id) })
                    }
                }
            }
        }
    }
}

@Composable
fun ServiceUpdatesTabContent(
    tab: ServicesUpdatesTab,
    serviceUpdateStrings: ServiceUpdateStrings,
    state: ServicesUpdatesViewState,
    onSearchQueryChange: (String) -> Unit,
    onServiceUpdateClick: (String) -> Unit,
    navigateTabs: (ServicesUpdatesTab) -> Unit,
    onClearClick: () -> Unit,
) {
    rememberTracker(tab.analyticsScreen)
    // Only Success renders content; Loading and any other state leave this area empty.
    when (state) {
        is ServicesUpdatesViewState.Loading -> Unit
        is ServicesUpdatesViewState.Success -> SearchableServiceUpdatesList(
            serviceUpdateStrings,
            state.serviceUpdates,
            tab.showSearchBar,
            onSearchQueryChange,
            onServiceUpdateClick,
            onClearClick,
        )
        else -> Unit
    }
}

@Composable
fun ServiceUpdatesScreen(
    tab: ServicesUpdatesTab,
    serviceUpdateStrings: ServiceUpdateStrings,
    navigateUp: () -> Unit,
    onServiceUpdateClick: (String) -> Unit,
    navigateTabs: (ServicesUpdatesTab) -> Unit,
) {
    // The view model supplies the state shown below and receives each search query edit.
    val viewModel: ServicesUpdatesViewModel = koinViewModel()
    val screenTracker = rememberScreenTracker(TrackedScreen.ServicesUpdates)
    // The tab order is fixed: All first, then Favourites.
    val tabs = listOf(ServicesUpdatesTab.All, ServicesUpdatesTab.Favourites)
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each click is tracked with the update's id before the navigation callback runs.
    val onItemClick: (String) -> Unit = { serviceUpdateId ->
        screenTracker.trackServiceUpdateClick(serviceUpdateId)
        onServiceUpdateClick(serviceUpdateId)
    }
    ScreenScaffold(
        stringResource(2131953164),
        onBackClick = {
            screenTracker.trackBackClick()
            navigateUp()
        },
    ) {
        // Collecting here recomposes the tab content each time the view model emits a new state.
        val state by viewModel.state.collectAsState()
        Column {
            // A tab click is tracked with the current context before the tab change is passed to
            // the caller.
            ServicesUpdatesTabRow(
                tabs = tabs,
                selectedTab = tab,
                onTabClick = { selectedTab ->
                    screenTracker.trackTabClick(context, selectedTab)
                    navigateTabs(selectedTab)
                },
            )
            ServiceUpdatesTabContent(
                tab = tab,
                serviceUpdateStrings = serviceUpdateStrings,
                state = state,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                onServiceUpdateClick = onItemClick,
                navigateTabs = navigateTabs,
                onClearClick = { keyboardController?.hide() },
            )
        }
    }
}
