/*
 * Chooses what the favourite stops list area shows. When items exist, it renders StopList with the
 * click and long-click handlers and a callback that stores received alerts in alertsState. When
 * the list is empty, it shows a full-size empty-state block with illustration, title and message.
 */
package app.stops.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favourites.model.FavouritableStopUI
import app.meep.R
import app.theme.LocalAppIllustrations
import app.dialog4.ContentBlock
import favourites.StopRefreshLauncher
import favourites.StopSelectedHandler
import androidx.compose.foundation.layout.BoxScope

class LoadingListLambda(
    private val items: List<FavouritableStopUI>,
    private val onItemClick: StopRefreshLauncher,
    private val onItemLongClick: StopSelectedHandler,
    private val alertsState: MutableState<AlertState>) {

    @Composable
    operator fun invoke(it: BoxScope) {
        // items is fixed at construction, so showing a different list needs a new instance; an
        // empty list always takes the empty-state branch.
        if (items.isNotEmpty()) {
            StopList(
                Modifier,
                items,
                onItemClick,
                onItemLongClick,
                remember {
                    {
                        // Here it is the alert list that StopList passes in, since
                        // AlertState.Alert takes a List<LocalizedAlert>. The callback is
                        // remembered without keys, so it is not rebuilt on recomposition.
                        alertsState.value = AlertState.Alert(it)
                    }
                }
            )
        } else {
            ContentBlock(
                modifier = Modifier.fillMaxSize(),
                illustration = LocalAppIllustrations.current.emptyState,
                title = stringResource(R.string.favourite_stops_empty_title),
                message = stringResource(R.string.favourite_stops_empty_body)
            )
        }
    }
}
