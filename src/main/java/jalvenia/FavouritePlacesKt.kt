/*
 * Renders the favourite places screen: a placeholder list while loading, then a scrolling list of
 * place cards above an add-place button. FavouritePlacesList only lays things out and passes the
 * caller's callbacks down. Each card hands its place and those callbacks to PlaceCardContent, and
 * gives the select callback with its place to PlaceActionInvoker for the card's own click. The
 * only state kept here is each card's menu expansion flag, saved with rememberSaveable.
 */
package jalvenia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.button
import app.favourites.model.JalveNiaUI
import app.ui.animation.LoadingList
import ui.AppCard
import app.theme.LocalAppSpacing

/**
 * Holds no state of its own: the caller supplies the list and the loading flag and handles every
 * callback.
 */
@Composable
fun FavouritePlacesList(
    isLoading: Boolean,
    userFavouritePlaces: List<JalveNiaUI>,
    onPlaceClick: (JalveNiaUI) -> Unit,
    onOptionsPlaceClick: (JalveNiaUI) -> Unit,
    onEditPlaceClick: (JalveNiaUI) -> Unit,
    onDeletePlaceClick: (JalveNiaUI) -> Unit,
    onAddPlaceClick: () -> Unit
) {
    // While isLoading is true the loader shows ten placeholders of height 70; the content slot is
    // used for the loaded list.
    LoadingList(
        isLoading = isLoading,
        placeholderCount = 10,
        placeholderHeight = 70f,
        modifier = Modifier.padding(horizontal = LocalAppSpacing.current.s)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = LocalAppSpacing.current.s,
                    end = LocalAppSpacing.current.s,
                    bottom = LocalAppSpacing.current.s
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list takes the space left above the add button
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // No key is given, so each card's saved state, such as its expansion flag, follows
                // its index in the list rather than the place it shows.
                items(userFavouritePlaces) { place ->
                    PlaceItemCard(
                        item = place,
                        onOpen = onOptionsPlaceClick,
                        onEdit = onEditPlaceClick,
                        onDelete = onDeletePlaceClick,
                        onSelect = onPlaceClick
                    )
                }
            }
            // The button sits below the weighted list and outside it, so it stays visible however
            // long the list is.
            button(
                text = stringResource(R.string.favorite_locations_add_place),
                onClick = onAddPlaceClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSpacing.current.s)
            )
        }
    }
}

/**
 * One place card; a tap on the surface reports the place through onSelect, while the menu
 * (onOpen), edit and delete are handled inside the content.
 */
@Composable
fun PlaceItemCard(
    item: JalveNiaUI,
    onOpen: (JalveNiaUI) -> Unit,
    onEdit: (JalveNiaUI) -> Unit,
    onDelete: (JalveNiaUI) -> Unit,
    onSelect: (JalveNiaUI) -> Unit
) {
    // Per-card menu expansion flag shared with PlaceCardContent; rememberSaveable keeps it across
    // configuration changes.
    val expanded = rememberSaveable { mutableStateOf(false) }

    AppCard(
        onClick = PlaceActionInvoker(onSelect, item),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalAppSpacing.current.s),
        content = {
            PlaceCardContent(item, onOpen, expanded, onEdit, onDelete)
        }
    )
}
