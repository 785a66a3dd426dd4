/*
 * Shows the screen for adding or editing a favourite place. A scaffold hosts the form, and an
 * animated modal layer on top switches on a locally held search state. Name and address start from
 * the given place and reset whenever that place changes. The updater receives the place in an
 * effect keyed to it.
 */
package jalvenia

import app.tracking.events.FavouritesPlacesAddEdit
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.favourites.JalveNia
import buttons.PrimaryButton
import favourites.CoordinateUpdateReference
import favourites.JalveNiaUpdater
import favourites.SavePlaceHandler
import app.favourites.model.JalveNiaMapper
import app.favourites.model.JalveNiaUI
import modifiers.screenBackground
import scaffold.ScreenScaffold
import app.confirmcode.InputField
import app.theme.LocalAppAnimations
import app.theme.LocalAppSpacing
import app.meep.format.rememberTracker

@Composable
fun JalveNiaScreen(
    place: JalveNiaUI?,
    navigateUp: () -> Unit,
    updater: JalveNiaUpdater,
    coordinateReference: CoordinateUpdateReference,
    savePlaceHandler: SavePlaceHandler
) {
    val context = LocalContext.current
    val analytics = rememberTracker(FavouritesPlacesAddEdit.instance)
    // Remembered without a key, so it survives a change of place. SearchContentLambda and
    // SearchStateContent both get this same instance, and AnimatedContent animates each change of
    // its value.
    val viewModelState = remember {
        mutableStateOf<SearchState>(SearchState.None)
    }

    // Keyed on place, so a new place replaces any typed name. A null place gives an empty name;
    // otherwise the name comes from the mapper's display name, which needs the context.
    val nameState = remember(place) { mutableStateOf(place?.let { JalveNiaMapper.run { place.getDisplayName(context) } } ?: "") }
    // Keyed the same way as the name, so a new place resets the address.
    val addressState = remember(place) { mutableStateOf(place?.address ?: "") }

    // Runs the updater on the first composition and again each time place changes, null included.
    LaunchedEffect(place) {
        updater(place)
    }
    // A missing place or a place with a null id gets the add title; any place with an id gets the
    // edit title.
    val resId = if (place?.id == null) R.string.add_favourite_place_title else R.string.edit_favourite_place_title
    ScreenScaffold(
        title = stringResource(resId),
        onBack = navigateUp,
        analyticsScreen = FavouritesPlacesAddEdit.instance,
        content = SearchContentLambda(place, nameState, addressState, analytics, viewModelState, savePlaceHandler)
    )
    // Drawn after the scaffold, so the modal content sits above it. The label names this
    // transition for Compose tooling.
    AnimatedContent(
        targetState = viewModelState.value,
        transitionSpec = LocalAppAnimations.current.modalTransition,
        label = "AddOrEditJalveNiaModalState",
        content = SearchStateContent(coordinateReference, addressState, viewModelState)
    )
}

/**
 * Holds no state of its own: the caller owns name and address and receives every edit and click
 * through the callbacks. For home and work places the name field is disabled.
 */
@Composable
fun JalveNiaForm(
    place: JalveNiaUI?,
    address: String,
    name: String,
    onNameChange: (String) -> Unit,
    onAddressClick: () -> Unit,
    onNameClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppSpacing.current.l, vertical = LocalAppSpacing.current.m)
            .screenBackground(),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.l)
    ) {
        // The weight gives the scrolling fields all height the button leaves free, so the button
        // stays at the bottom of the outer column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.m)
        ) {
            // The name is not editable for home and work places.
            val isFixedType = place != null &&
                (place.type == JalveNia.Type.HOME || place.type == JalveNia.Type.WORK)
            // Edits go out through onNameChange, and maxLength is set to 32.
            InputField(
                value = name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2131952705),
                enabled = !isFixedType,
                maxLength = 32L,
                onClick = onNameClick
            )
            // Read-only with an empty change handler, so the address can only change through
            // onAddressClick and the caller.
            InputField(
                value = address,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2131951772),
                readOnly = true,
                onClick = onAddressClick
            )
        }
        // Enabled only when both fields hold non-whitespace text; a name of two spaces keeps it
        // disabled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131953069),
            onClick = onSaveClick,
            enabled = !address.isBlank() && !name.isBlank()
        )
    }
}
