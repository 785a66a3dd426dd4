/*
 * Builds the services-updates screen as a composable lambda that takes the snackbar host state.
 * Each time it composes, it launches LoadServiceUpdatesCoroutine keyed on the view model, then
 * draws a TabsPane whose tab changes hide the keyboard and record a tracking event. Both tabs
 * render ServiceUpdatesTabContent from the observed view state, with tracking callbacks wired in.
 */
package app.meep.servicesupdates

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab
import app.placeholder.clickablePlaceholder
import app.search.flow.NavigateTabsAction
import app.snackbar.SnackbarsHostState
import app.state.observe
import app.tabs.TabsPane
import app.theme.AppTheme
import app.tracking.events.SearchClick
import app.tracking.events.SearchQuery
import app.tracking.events.ServiceDisruptionAll
import app.tracking.events.ServiceDisruptionFavourites
import app.tracking.events.Tracker
import servicesupdates.ServiceUpdateRepository
import servicesupdates.ServiceUpdateRepository.ServicesUpdatesViewState

/**
 * Callers must invoke the returned lambda inside composition, because it uses LaunchedEffect and
 * composition locals.
 */
internal fun ServicesUpdatesScreenContent(
    viewModel: ServiceUpdateRepository,
    tabs: List<ServicesUpdatesTab>,
    selectedTab: ServicesUpdatesTab,
    context: Context,
    keyboardController: SoftwareKeyboardController?,
    eventHandler: Tracker,
    contentState: ServiceUpdateStrings,
    searchHandler: SearchQueryChangeHandler,
    pagerHandler: NavigateTabsAction
): @Composable (SnackbarsHostState) -> Unit = { snackbarsHostState ->

    LaunchedEffect(viewModel, LoadServiceUpdatesCoroutine(viewModel, snackbarsHostState, context, null))

    val paddingModifier = Modifier.imePadding().clickablePlaceholder()
    val arguments = (AppTheme.LocalAppSpacing.current).contentPadding
    TabsPane(
            modifier = paddingModifier,
            cornerRadius = 12,
            contentPadding = arguments,
            tabs = tabs,
            selectedTabId = selectedTab,
            onSelectionChanged = { tabIndex -> keyboardController?.hide()

                when (tabs[tabIndex]) {
                    // tabIndex indexes tabs directly, so the pane must only report indices within
                    // the tabs list.
                    ServicesUpdatesTab.All -> eventHandler.trackEvent(ServiceDisruptionAll.instance)
                    ServicesUpdatesTab.Favourites -> eventHandler.trackEvent(ServiceDisruptionFavourites.instance)
                }
            },
            tabContent = { tabIndex ->
            val selectedTabItem = tabs[tabIndex]
            when (selectedTabItem) {
                // Both tabs share one content path; the tab value passed below is what tells
                // ServiceUpdatesTabContent which one it is drawing.
                ServicesUpdatesTab.All, ServicesUpdatesTab.Favourites -> {
                    // The observed value is cast, not checked, so it must already be a
                    // ServicesUpdatesViewState.
                    val invoke = observe(null).value as ServicesUpdatesViewState
                    // The search callback here only records the query. A service-update click goes
                    // through searchHandler, which records a more-info click before navigating to
                    // the detail.
                    ServiceUpdatesTabContent(
                        tab = selectedTabItem,
                        serviceUpdateStrings = contentState,
                        state = invoke,
                        onSearchQueryChange = { query ->
                            eventHandler.trackEvent(SearchQuery(query))
                        },
                        onServiceUpdateClick = searchHandler,
                        navigateTabs = { pagerHandler() },
                        onClearClick = {
                            eventHandler.trackEvent(SearchClick)
                        }
                    )
                }
            }
        }
        )
}
