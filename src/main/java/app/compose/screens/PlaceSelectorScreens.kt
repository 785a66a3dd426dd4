/*
 * Builds the place-selector bottom sheet. PlaceSelectorSheet wraps PlaceSelectorContent in
 * HeaderContent, and the content column shows a title and subtitle above a full-width save button.
 * The button's loading and enabled flags are read from PlaceSelectorState. Its click is handed to
 * PlaceCoordinateAction together with the state and the coordinate callback.
 */
package app.compose.screens

import app.booking.HeaderContent
import app.booking.SheetModifierProvider
import app.campaign.viewmodel.OnCoordinateSelected
import app.campaign.viewmodel.PlaceSelectorState
import app.meep.domain.models.coordinate.Coordinate
import app.meep.R
import app.theme.AppTheme
import app.ui.PrimaryText
import app.ui.StringText
import app.ui.buttons.button
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun SheetModifierProvider.PlaceSelectorSheet(

    placeSelectorState: PlaceSelectorState,
    onCoordinateSelected : OnCoordinateSelected

) = HeaderContent {
    // A bare Modifier is passed, so the content column adds no size or padding of its own here.
    PlaceSelectorContent(Modifier, placeSelectorState , onCoordinateSelected)
}


@Composable
internal fun PlaceSelectorContent(

    modifier: Modifier,
    placeSelectorState: PlaceSelectorState,
    onCoordinateSelected : (Coordinate) -> Unit

) = Column(

    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.l),
    horizontalAlignment = Alignment.CenterHorizontally

) {

    // The inner column keeps title and subtitle close with the small spacing, while the outer
    // column puts the larger l spacing between this group and the button.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PrimaryText(text = stringResource(R.string.title))
        StringText(stringResource(R.string.subtitle))

    }

    // The button is enabled while loading or once a place is set; a click while no place is set
    // does nothing.
    button(

        text = stringResource(R.string.action_save),
        loading = placeSelectorState.isLoading,
        enabled = placeSelectorState.isLoading || placeSelectorState.place != null,
        onClick = PlaceCoordinateAction(placeSelectorState, onCoordinateSelected),
        modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.s)

    )

}
