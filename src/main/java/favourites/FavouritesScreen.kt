/*
 * Builds the favourites screen: FavouritesScaffold connects a Koin-provided FavouritesViewModel to
 * the screen frame, and FavouritesScreenContent draws either an error panel or a tabbed list of
 * routes, stops and places. The view model's state flows down through collectAsState. Its one-off
 * commands go to handleFavouriteEffect, together with a context and coroutine scope captured
 * during composition. A remembered FavouriteAction alone decides which modal is shown, and each
 * dialog handler gets that same state object so it can put it back to None. ConfirmDeleteDialog is
 * the one confirmation dialog used for deleting routes, stops and places.
 */
package favourites

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.common.models.favourites.FavouriteTab
import app.meep.domain.models.MeepResource
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.transit.RouteDetailArgs
import app.snackbar.SnackbarsHostState
import app.stops.ui.FavouriteStopsSection
import app.tabs.TabsPane
import app.theme.AppTheme
import app.tracking.events.Favourites
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.format.rememberTracker
import scaffold.ScreenScaffold
import app.dialog4.AlertContent
import app.dialog4.bindCommands
import app.dialog3.TwoButtonAlertDialog
import app.ui.zonelist.FavouritesSection
import jalvenia.FavouritePlacesList
import jalvenia.JalveNiaScreen
import app.favourites.model.FavouritableRouteUI
import app.favourites.model.FavouritableStopUI
import app.favourites.model.JalveNiaUI
import org.koin.androidx.compose.koinViewModel

/**
 * The tab argument may be null and is passed on unchanged to FavouritesContent. Navigation is left
 * to the caller through the lambdas, and onSetResourceItem is used only by the command handler.
 */
@Composable
fun FavouritesScaffold(
    snackbarsHostState: SnackbarsHostState,
    tab: FavouriteTab?,
    upNavigation: () -> Unit,
    onNavigateToRoot: () -> Unit,
    onNavigateToLocation: () -> Unit,
    onSetJalveNia: (JalveNiaUI) -> Unit,
    onSetResourceItem: (MeepResource.Item.Single.Transit) -> Unit,
    onSetRouteDetails: (RouteDetailArgs) -> Unit
) {

    // Resolved from Koin and scoped by koinViewModel, so the scaffold, FavouritesContent and every
    // dialog handler talk to the same instance.
    val viewModel: FavouritesViewModel = koinViewModel()
    // One tracker shared by the content and all dialog handlers, so their events are reported
    // under Favourites.instance.
    val tracker = rememberTracker(Favourites.instance)
    // Captured here because handleFavouriteEffect runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // This scope is cancelled when the scaffold leaves composition, so any work that
    // handleFavouriteEffect launches in it stops with the screen.
    val coroutineScope = rememberCoroutineScope()

    // Handles one-off commands emitted by the view model
    bindCommands(viewModel) { command ->
        handleFavouriteEffect(command, snackbarsHostState, context, onSetResourceItem, coroutineScope)
    }

    // Recomposes whenever the view model publishes a new FavouritesScreenState.
    val uiState = viewModel.state.collectAsState()

    // Holds which modal is open; only one can be open at a time, and every dialog path returns it
    // to None. Kept in remember, so it is lost on configuration change.
    val state = remember { mutableStateOf<FavouriteAction>(FavouriteAction.None) }

    // The dialogs are declared after the scaffold, so they are drawn above its content and not
    // inside its body.
    ScreenScaffold(
        title = stringResource(R.string.favourites_title),
        onBack = upNavigation,
        snackbarsHostState = snackbarsHostState
    ) {
        // Receives the mutable modal state along with the view model, which lets the list
        // callbacks open a dialog by assigning a FavouriteAction to state.value.
        FavouritesContent(
            tab,
            onNavigateToLocation,
            viewModel,
            uiState,
            tracker,
            onSetRouteDetails,
            state,
            onNavigateToRoot,
            onSetJalveNia
        )
    }

    // Modal dialogs
    AnimatedContent(
        targetState = state.value,
        label = "FavouritesModalState"
    ) { modalState ->
        when (modalState) {
            // Each delete dialog reports the same cancel event; only the accept handlers tell
            // route, stop and place apart.
            is FavouriteAction.DeleteRoute -> ConfirmDeleteDialog(
                onConfirm = ConfirmRouteHandler(tracker, viewModel, modalState, state),
                onDismiss = DismissHandler(tracker, state)
            )

            is FavouriteAction.DeleteStop -> ConfirmDeleteDialog(
                onConfirm = ConfirmStopHandler(tracker, viewModel, modalState, state),
                onDismiss = DismissHandler(tracker, state)
            )

            is FavouriteAction.DeletePlace -> ConfirmDeleteDialog(
                onConfirm = ConfirmPlaceHandler(tracker, viewModel, modalState, state),
                onDismiss = DismissHandler(tracker, state)
            )

            is FavouriteAction.AddOrEditPlace -> JalveNiaScreen(
                place = modalState.jalveNiaUI,
                navigateUp = { state.value = FavouriteAction.None },
                updater = JalveNiaUpdater(viewModel),
                coordinateReference = CoordinateUpdateReference(viewModel),
                savePlaceHandler = SavePlaceHandler(viewModel, state)
            )

            // Returning to None renders nothing, so AnimatedContent animates the current dialog
            // out whenever a handler resets the state.
            FavouriteAction.None -> Unit
        }
    }

}

/**
 * The dialog holds no state of its own. The caller's onConfirm and onDismiss decide what gets
 * deleted and when the dialog closes.
 */
@Composable
fun ConfirmDeleteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismiss serves both the outside-dismiss and the secondary button, so backing out and
    // tapping cancel lead to the same handler.
    TwoButtonAlertDialog(
        title = stringResource(R.string.favourites_delete_title),
        message = stringResource(R.string.favourites_delete_message),
        primaryText = stringResource(R.string.favourites_delete_confirm),
        secondaryText = stringResource(R.string.favourites_delete_cancel),
        onDismiss = onDismiss,
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismiss
    )
}

/**
 * The tabs list and the page dispatch below must agree. onTabClick looks up tabs by index, but
 * pages are matched against FavouriteTab ordinals, so a reordered tabs list would pair tab titles
 * with the wrong sections.
 */
@Composable
fun FavouritesScreenContent(
    uiState: FavouritesScreenState,
    isLoading: Boolean?,
    tabs: List<FavouriteTab> = listOf(FavouriteTab.Routes, FavouriteTab.Stops, FavouriteTab.Places),
    selectedTab: FavouriteTab?,
    onFavouriteMapItemSelected: (FavouritableRouteUI) -> Unit,
    onFavouriteMapItemUnselected: (FavouritableRouteUI) -> Unit,
    onFavouriteMapItemCreate: () -> Unit,
    onFavouriteTransitStopSelected: (FavouritableStopUI) -> Unit,
    onFavouriteTransitStopUnselected: (FavouritableStopUI) -> Unit,
    onFavouriteTransitStopCreate: () -> Unit,
    onTransitSavedLocationSelected: (JalveNiaUI) -> Unit,
    onTransitSavedLocationOptionsSelected: (JalveNiaUI) -> Unit,
    onTransitSavedLocationEditSelected: (JalveNiaUI) -> Unit,
    onTransitSavedLocationUnselected: (JalveNiaUI) -> Unit,
    onTransitShowAddSavedLocationDialog: (JalveNia.Type) -> Unit,
    onReload: () -> Unit,
    tabSwitched: ((Int) -> Unit)?,
    tabSelected: (FavouriteTab) -> Unit
) {
    // A given isLoading overrides the state's own flag.
    val loading = isLoading ?: uiState.isLoading

    // An error is shown only once loading has finished. For example, with isLoading = null,
    // uiState.isLoading = true and a non-null error, the target is false and the tabs stay visible
    // until loading ends.
    AnimatedContent(
        targetState = !loading && uiState.error != null,
        label = "FavouritesScreenContent"
    ) { isError ->
        if (isError) {
            // The error text is resolved against the current composition's context, and the retry
            // button calls onReload instead of rebuilding anything here.
            AlertContent(
                illustration = AppTheme.illustrations.error,
                title = stringResource(R.string.favourites_error),
                summary = uiState.error?.getErrorMessage(LocalContext.current),
                primaryButtonText = stringResource(R.string.retry),
                onPrimaryButtonClick = onReload
            )
        } else {
            // Main “success” container with tabs
            val padding = AppTheme.spacing.m

            // The cast assumes the pager hands back items from the tabs list, which are all
            // FavouriteTab.
            TabsPane(
                modifier = Modifier.fillMaxSize(),
                horizontalPadding = padding,
                tabs = tabs,
                selectedTab = selectedTab,
                onIndexChanged = tabSwitched,
                onTabClick = { tabSelected(tabs[it]) }
            ) { page ->
                when (page) {
                    // A null userFavourites gives empty lists through orEmpty, so each section can
                    // render its empty state and never receives a null.
                    FavouriteTab.Routes.ordinal -> FavouritesSection(
                        loading = loading,
                        userFavouriteRoutes = uiState.userFavourites?.routes.orEmpty(),
                        onRouteClick = onFavouriteMapItemSelected,
                        onToggleFavourite = onFavouriteMapItemUnselected,
                        onAddRoutesClick = onFavouriteMapItemCreate
                    )

                    // Stop clicks go to navigation, and the options callback is bound to the
                    // unselect handler, which is how stop removal is started from this tab.
                    FavouriteTab.Stops.ordinal  -> FavouriteStopsSection(
                        enabled = loading,
                        userFavouriteStops = uiState.userFavourites?.stops.orEmpty(),
                        onNavigateToStop = onFavouriteTransitStopSelected,
                        onStopOptions = onFavouriteTransitStopUnselected,
                        onClick = onFavouriteTransitStopCreate
                    )

                    // Adding opens the same place editor as editing, for a new place of type OTHER.
                    FavouriteTab.Places.ordinal -> FavouritePlacesList(
                        isLoading = loading,
                        userFavouritePlaces = uiState.userFavourites?.places.orEmpty(),
                        onPlaceClick = onTransitSavedLocationSelected,
                        onOptionsPlaceClick = onTransitSavedLocationOptionsSelected,
                        onEditPlaceClick = onTransitSavedLocationEditSelected,
                        onDeletePlaceClick = onTransitSavedLocationUnselected,
                        onAddPlaceClick = { onTransitShowAddSavedLocationDialog(JalveNia.Type.OTHER) }
                    )

                    else                        -> Unit
                }
            }
        }
    }
}
