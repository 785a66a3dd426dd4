package app.meep.search

import app.meep.format.rememberTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.theme.AppTheme
import icons.Icons
import app.tracking.events.SearchBack
import app.tracking.events.SearchBackAndroid
import app.tracking.events.SearchCurrentLocation
import app.tracking.events.SearchDelete
import app.tracking.events.SearchEmpty
import app.tracking.events.SearchInit
import app.tracking.events.SearchSearch
import app.tracking.events.SearchSelect
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.StringText
import app.ui.layout.ModifiedSpacer
import app.dialog4.bindCommands
import app.permissions.NotificationPermissionContent
import app.search2.SearchContent
import app.search.merge.SearchSuggestionConstants
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Keeps the query text in saveable state and sends each edit to the view model, which searches
 * again. Every user action is logged through the tracker, and view model commands are passed on to
 * the two navigation callbacks.
 */
@Composable
fun SearchScreen(
    initialQuery: String = "",
    selection: Map<SearchSuggestion.Type, Int> = SearchSuggestionConstants.defaultSelection,
    isBackEnabled: Boolean,
    navigateUp: () -> Unit,
    onBusStopSelected: (MeepResource.Item, Place) -> Unit,
    onPlaceSelected: (Place) -> Unit
) {
    // The selection map reaches the view model only as a Koin creation parameter. An existing view
    // model is reused across recompositions, so a different selection passed later is not applied
    // to it.
    val viewModel: SearchViewModel = koinViewModel(parameters = { parametersOf(selection) })
    val tracker = rememberTracker(SearchInit.SEARCH_INIT)
    val barState: SearchBarState by viewModel.state.collectAsState()
    // initialQuery seeds the field only the first time. After that, the saved text wins over any
    // new argument, including after a configuration change.
    var text by rememberSaveable { mutableStateOf(initialQuery) }

    NotificationPermissionContent(tracker)

    // Keyed on Unit, so a search with the current text runs once when the screen enters
    // composition. On dispose, the pending suggestions job is cancelled, so results do not keep
    // arriving after the screen has left.
    DisposableEffect(Unit) {
        viewModel.search(text)
        SearchJobCanceller(viewModel)
    }

    // Each command type shown maps to exactly one callback: a plain place goes to onPlaceSelected,
    // and a bus stop goes with its resource to onBusStopSelected.
    bindCommands(viewModel) { command ->
        when (command) {
            is SearchCommand.PlaceSelected -> onPlaceSelected(command.place)
            is SearchCommand.BusStopSelected -> onBusStopSelected(command.resource, command.place)
        }
    }

    // System back is logged as its own event, apart from the back button in the search bar
    // (onBackClick). Both then call navigateUp.
    BackHandler {
        tracker.trackEvent(SearchBackAndroid.instance)
        navigateUp()
    }

    // Suggestions and the loading flag come from the collected bar state. showDivider gets
    // TypeChangePredicate, so rows are split wherever the suggestion type changes.
    SearchContent(
        query = text,
        items = barState.placeSuggestions,
        rowContent = SearchSuggestionComposables.suggestionItemContent,
        isActive = barState.loading,
        isIdle = isBackEnabled,
        showDivider = TypeChangePredicate,
        onBackClick = { tracker.trackEvent(SearchBack.instance) ; navigateUp() },
        onClearQuery = { tracker.trackEvent(SearchDelete.instance) },
        onSearchAction = { tracker.trackEvent(SearchSearch.instance) },
        onFocusClear = {
            tracker.trackMarker(SearchEmpty.SEARCH_EMPTY)
        },
        onItemSelected = { item ->
            when (item) {
                is SearchSuggestion.CurrentLocation -> tracker.trackEvent(SearchCurrentLocation.instance)
                else -> tracker.trackEvent(SearchSelect.SEARCH_SELECT)
            }
            text = item.address

            viewModel.ioCoroutineScope.launch {
                // The address is written into the field before this coroutine starts, so the
                // choice shows at once. The selection work runs on the view model's
                // ioCoroutineScope, not on a scope tied to this composition.
                SelectSuggestionCoroutine(viewModel, item)()
            }
        },
        onQueryChange = { value ->
            text = value

            viewModel.search(text)
        },
    )
}

/**
 * Chooses an icon from the suggestion subtype, then one of three text layouts: a favourite shows a
 * title over its address; a suggestion with a non-empty primaryAddress shows that, plus an
 * optional secondary line; anything else shows its address alone.
 */
@Composable
fun SuggestionRow(modifier: Modifier, suggestion: SearchSuggestion) {
    val icon = when (suggestion) {
        is SearchSuggestion.CurrentLocation -> { Icons.currentLocation }
        is SearchSuggestion.TransitStop -> { Icons.transitStop }
        is SearchSuggestion.Favourite -> {
            // This when is used as a value, so it must cover every JalveNia.Type. A new constant
            // fails to compile here and at the title lookup below.
            when (suggestion.favouriteType) {
                JalveNia.Type.HOME -> Icons.home
                JalveNia.Type.WORK -> Icons.work
                JalveNia.Type.OTHER -> Icons.other
            }
        }
        is SearchSuggestion.Recent -> { Icons.recent }
        is SearchSuggestion.Place -> { Icons.place }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = icon.painter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentProminent,
        )

        ModifiedSpacer(width = AppTheme.spacing.s)

        Column(modifier = Modifier
            .weight(1f)
            .heightIn(min = 44.dp)
        ) {
            // Favourites are checked first, so their primaryAddress is never shown. HOME and WORK
            // get localized titles, while OTHER uses the stored name, or an empty string when it
            // is null.
            if (suggestion is SearchSuggestion.Favourite) {
                val title = when (suggestion.favouriteType) {
                    JalveNia.Type.HOME -> {
                        stringResource(app.meep.R.string.home)
                    }
                    JalveNia.Type.WORK -> {
                        stringResource(app.meep.R.string.work)
                    }
                    JalveNia.Type.OTHER -> {
                        suggestion.favouriteName.orEmpty()
                    }
                }

                StringText(title, color = AppTheme.colors.textProminent, maxLines = 2)

                FixedSpacer(AppTheme.spacing.xxs)
                LabelText(suggestion.address, color = AppTheme.colors.textBase, maxLines = 1)

                // Column is inline, so this return leaves SuggestionRow itself. Nothing follows
                // the Column, so only the later branches are skipped.
                return
            }

            if (suggestion.primaryAddress.isNotEmpty()) {
                val primaryAddress = when (suggestion.type) {
                    // For the current location, the localized label replaces the stored text. It
                    // still appears only when primaryAddress is non-empty.
                    SearchSuggestion.Type.CURRENT_LOCATION -> {
                        stringResource(app.meep.R.string.current_location)
                    }
                    else -> { suggestion.primaryAddress }
                }

                StringText(primaryAddress, color = AppTheme.colors.textProminent, maxLines = 2)

                // The spacer and the second line are added only when secondaryAddress is neither
                // null nor empty.
                suggestion.secondaryAddress?.takeIf { it.isNotEmpty() }?.let { secondaryAddress ->
                    FixedSpacer(AppTheme.spacing.xxs)
                    LabelText(secondaryAddress, color = AppTheme.colors.textBase, maxLines = 1)
                }

                return
            }

            // Fallback when primaryAddress is empty: the full address is shown in the prominent
            // style.
            StringText(suggestion.address, color = AppTheme.colors.textProminent, maxLines = 2)
        }
    }
}

/**
 * Returns true when the next row has a different type. For example, Recent then Recent gives
 * false, and Recent then Place gives true. For the last row nextItem is null, so nextItem?.type is
 * null and the result is true unless currentItem.type is also null.
 */
private object TypeChangePredicate : Function2<SearchSuggestion, SearchSuggestion?, Boolean> {
    override fun invoke(currentItem: SearchSuggestion, nextItem: SearchSuggestion?): Boolean {
        return currentItem.type != nextItem?.type
    }
}
