package favourites

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.common.models.favourites.FavouriteTab
import app.meep.domain.models.favourites.JalveNia
import app.snackbar.SnackbarsHostState
import app.stops.ui.FavouriteStopsSection
import app.tabs.TabRowPager
import app.theme.AppTheme
import app.tracking.events.Favourites
import app.tracking.events.FavouritesDeleteDialog
import app.ui.common.ErrorMessageMapper
import app.meep.format.TrackScreen
import app.meep.format.rememberTracker
import scaffold.ScreenScaffold
import app.ui.components.ErrorState
import app.dialog4.bindCommands
import app.dialog3.AlertDialog
import app.ui.zonelist.FavouriteRoutesContent
import jalvenia.JalveNiaScreen
import jalvenia.FavouritesPlaces
import favourites.model.FavouriteRoute
import favourites.model.FavouriteStop
import favourites.nav.NavigateToLocationLambda
import favourites.nav.NavigateToRootLambda
import favourites.nav.SetJalveNiaLambda
import favourites.nav.SetResourceItemLambda
import favourites.nav.SetRouteDetailsLambda
import favourites.nav.UpNavigationRef
import org.koin.androidx.compose.koinViewModel

@Composable
fun FavouritesScaffold(
    snackbarsHostState: SnackbarsHostState,
    tab: FavouriteTab?,
    upNavigation: UpNavigationRef,
    onNavigateToRoot: NavigateToRootLambda,
    onNavigateToLocation: NavigateToLocationLambda,
    onSetJalveNia: SetJalveNiaLambda,
    onSetResourceItem: SetResourceItemLambda,
    onSetRouteDetails: SetRouteDetailsLambda
) {

    // The view model is scoped by Koin to the current owner, so the tab, page and favourites
    // survive recomposition while the modal state above does not.
    val viewModel: FavouritesViewModel = koinViewModel()
    val tracker = rememberTracker(Favourites.instance)
    // Captured here because handleFavouritesCommand runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // Scope tied to this composable; coroutines started by command handling are cancelled when the
    // scaffold leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Handles one-off commands emitted by the view model
    bindCommands(viewModel) { command ->
        handleFavouritesCommand(command, snackbarsHostState, context, onSetResourceItem, coroutineScope)
    }

    // Recomposes whenever the view model publishes a new FavouritesUiState.
    val uiState by viewModel.state.collectAsState()

    // Holds which modal is open; only one can be open at a time, and every dialog path returns it
    // to NoAction. Kept in remember, so it is lost on configuration change.
    var state by remember { mutableStateOf<FavouriteAction>(NoAction) }

    ScreenScaffold(
        title = stringResource(R.string.favourites_title),
        onBack = upNavigation,
        snackbarsHostState = snackbarsHostState
    ) {
        // Opening a route or place navigates away at once, while removing one or editing a place
        // only sets the modal state, so nothing changes until the dialog is confirmed.
        FavouritesScreenContent(
            state = uiState,
            selectedTab = tab,
            onRouteClick = { onSetRouteDetails(it) },
            onRouteRemove = {
                tracker.removeRoute()
                state = DeleteRoute(it)
            },
            onRoutesEmpty = { onNavigateToRoot() },
            onStopClick = { viewModel.onStopClick(it) },
            onStopRemove = {
                tracker.removeStop()
                state = DeleteStop(it)
            },
            onNavigateToLocation = onNavigateToLocation,
            onPlaceClick = { onSetJalveNia(it) },
            onPlaceEdit = {
                tracker.editPlace()
                state = AddOrEditPlace(it)
            },
            onPlaceRemove = {
                tracker.removePlace()
                state = DeletePlace(it)
            },
            onAddPlace = {
                tracker.addPlace()
                state = AddOrEditPlace(it)
            },
            onPlacesEmpty = { onNavigateToRoot() },
            onRefresh = {
                viewModel.refresh(forceRefresh = true)
            },
            onTabSelected = viewModel::onTabSelected,
            onPageChanged = { viewModel.onPageChanged(it) }
        )
    }

    // Modal dialogs
    AnimatedContent(
        targetState = state,
        transitionSpec = AppTheme.animations.exitTransition,
        label = "FavouritesModalState"
    ) { modalState ->
        when (modalState) {
            is DeleteRoute -> {
                // Each delete dialog reports the same FavouritesDeleteDialog screen; only the
                // confirm or cancel events tell route, stop and place apart.
                TrackScreen(tracker, FavouritesDeleteDialog)
                ConfirmDeleteDialog(
                    onConfirm = {
                        tracker.removeRouteConfirmed()
                        viewModel.confirmDeleteRoute(modalState.route) {
                            // The dialog stays open until the view model invokes this callback, so
                            // it is not dismissed before the delete finishes; if the callback is
                            // never called the dialog remains shown.
                            state = NoAction
                        }
                    },
                    onDismiss = {
                        tracker.removeRouteCancelled()
                        state = NoAction
                    }
                )
            }

            is DeleteStop      -> {
                TrackScreen(tracker, FavouritesDeleteDialog)
                ConfirmDeleteDialog(
                    onConfirm = {
                        tracker.removeStopConfirmed()
                        viewModel.confirmDeleteStop(modalState.stop) {
                            state = NoAction
                        }
                    },
                    onDismiss = {
                        tracker.removeStopCancelled()
                        state = NoAction
                    }
                )
            }

            is DeletePlace     -> {
                TrackScreen(tracker, FavouritesDeleteDialog)
                ConfirmDeleteDialog(
                    onConfirm = {
                        tracker.removePlaceConfirmed()
                        viewModel.confirmDeletePlace(modalState.place) {
                            state = NoAction
                        }
                    },
                    onDismiss = {
                        tracker.removePlaceCancelled()
                        state = NoAction
                    }
                )
            }

            is AddOrEditPlace  -> JalveNiaScreen(
                place = modalState.place,
                onBack = { state = NoAction },
                onPlaceSelected = { viewModel.setJalveNiaToAddOrEdit(it) },
                onCoordinate = viewModel::setCoordinateToJalveNiaToAddOrEdit,
                onSave = {
                    viewModel.saveJalveNia {
                        // The place editor closes only after the view model reports the save
                        // through this callback; onBack closes it without saving.
                        state = NoAction
                    }
                }
            )

            is NoAction        -> Unit

            else               -> Unit

        }
    }

}

/**
 * Shared by routes, stops and places: the text is the same for all three, so the caller must track
 * what is being deleted.
 */
@Composable
fun ConfirmDeleteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls the same onDismiss as the cancel button,
    // so both are tracked as a cancellation.
    AlertDialog(
        title = stringResource(R.string.favourites_delete_title),
        message = stringResource(R.string.favourites_delete_message),
        confirmText = stringResource(R.string.favourites_delete_confirm),
        dismissText = stringResource(R.string.favourites_delete_cancel),
        onDismissRequest = onDismiss,
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * The tabs default lists every FavouriteTab in ordinal order; the pager content below relies on
 * that order.
 */
@Composable
fun FavouritesScreenContent(
    state: FavouritesUiState,
    tabs: List<FavouriteTab> = listOf(FavouriteTab.Routes, FavouriteTab.Stops, FavouriteTab.Places),
    selectedTab: FavouriteTab?,
    onRouteClick: (FavouriteRoute) -> Unit,
    onRouteRemove: (FavouriteRoute) -> Unit,
    onRoutesEmpty: () -> Unit,
    onStopClick: (FavouriteStop) -> Unit,
    onStopRemove: (FavouriteStop) -> Unit,
    onNavigateToLocation: NavigateToLocationLambda,
    onPlaceClick: (JalveNia) -> Unit,
    onPlaceEdit: (JalveNia) -> Unit,
    onPlaceRemove: (JalveNia) -> Unit,
    onAddPlace: (JalveNia) -> Unit,
    onPlacesEmpty: () -> Unit,
    onRefresh: () -> Unit,
    onTabSelected: (FavouriteTab) -> Unit,
    onPageChanged: (Int) -> Unit
) {


    // The error screen shows only once loading has stopped, so a refresh that fails keeps the tab
    // content with its loading state visible until the request settles.
    AnimatedContent(
        targetState = !state.isLoading && state.error != null,
        transitionSpec = AppTheme.animations.enterTransition,
        label = "FavouritesScreenContent"
    ) { isError ->
        if (isError) {
            // A null error never reaches here, because isError requires error to be set; the let
            // only satisfies nullability.
            ErrorState(
                illustration = AppTheme.illustrations.error,
                title = stringResource(R.string.favourites_error),
                message = state.error?.let { ErrorMessageMapper.map(error = it, context = LocalContext.current) },
                buttonText = stringResource(R.string.retry),
                onButtonClick = onRefresh
            )
        } else {
            // Main “success” container with tabs
            val padding = AppTheme.spacing.m

            // The cast assumes TabRowPager hands back items from the tabs list, which are all
            // FavouriteTab.
            TabRowPager(
                modifier = Modifier.fillMaxSize(),
                startPadding = padding,
                endPadding = padding,
                tabs = tabs,
                selectedTab = selectedTab,
                onTabSelected = { onTabSelected(it as FavouriteTab) },
                onPageChanged = onPageChanged
            ) { page ->
                when (page) {
                    // Pages are matched by enum ordinal, so this works only while the default tabs
                    // list keeps FavouriteTab declaration order; a caller passing a reordered or
                    // shorter tabs list would get the wrong content on a page, or nothing via the
                    // else branch.
                    FavouriteTab.Routes.ordinal -> FavouriteRoutesContent(
                        isLoading = state.isLoading,
                        routes = state.userFavourites?.routes.orEmpty(),
                        onRouteClick = onRouteClick,
                        onRouteRemove = onRouteRemove,
                        onEmptyAction = onRoutesEmpty
                    )

                    // A null userFavourites, as before the first load, shows as an empty list
                    // rather than an error.
                    FavouriteTab.Stops.ordinal  -> FavouriteStopsSection(
                        isLoading = state.isLoading,
                        favouriteStops = state.userFavourites?.stops.orEmpty(),
                        onStopClick = onStopClick,
                        onStopRemove = onStopRemove,
                        onNavigateToLocation = onNavigateToLocation
                    )

                    // onAddPlace receives a JalveNia, and add and edit both open the same
                    // AddOrEditPlace editor.
                    FavouriteTab.Places.ordinal -> FavouritesPlaces(
                        isLoading = state.isLoading,
                        places = state.userFavourites?.places.orEmpty(),
                        onPlaceClick = onPlaceClick,
                        onPlaceEdit = onPlaceEdit,
                        onPlaceRemove = onPlaceRemove,
                        onAddPlace = onAddPlace,
                        onEmptyAction = onPlacesEmpty
                    )

                    else                        -> Unit
                }
            }
        }
    }
}
