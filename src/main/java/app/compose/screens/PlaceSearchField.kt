/*
 * Draws a 32 dp search icon inside a ConstraintLayout. When the derived showAddress flag is true,
 * it also draws a column above the icon with a 156 dp elevated card holding the place's address
 * and a close icon below the card. PlaceRowConstraints pins the search icon to the parent, and
 * PlaceTextConstraints ties the column's bottom to the icon's top, so both refs come from the same
 * layout scope.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.campaign.viewmodel.PlaceSelectorState
import app.theme.AppTheme
import ui.AppCard

@Composable
internal fun PlaceSearchField(

    hideSearch : Boolean,
    placeSelectorState: PlaceSelectorState

) {

    // The address card is shown only for a selected place with a non-blank full address while nothing is loading.
    val showAddress by remember(
        hideSearch,
        placeSelectorState.isLoading,
        placeSelectorState.place
    ) {
        // Because remember is keyed on hideSearch, isLoading and place, a change to any of them
        // builds a new derived state. A true hideSearch hides the card whatever the place holds.
        derivedStateOf {
            !hideSearch
                    && !placeSelectorState.isLoading
                    && placeSelectorState.place?.fullAddress?.isNotBlank() == true
        }
    }

    ConstraintLayout {

        // Both refs are created on every pass because the address constraints point at searchIcon
        // even though only the icon is always drawn.
        val (address, searchIcon) = createRefs()

        if(showAddress) {

            Column(
                modifier = Modifier
                    .constrainAs(address, PlaceTextConstraints(searchIcon)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                AppCard(
                    modifier = Modifier.width(156.dp),
                    elevation = 6,
                ) {
                    PlaceAddressCardContent(placeSelectorState)
                }

                Icon(
                    painter = AppTheme.icons.close.painter(),
                    contentDescription = null,
                    tint = AppTheme.colors.materialColors.secondary,
                )

            }

        }

        Icon(
            painter = AppTheme.icons.search.painter(),
            contentDescription = null,
            tint = AppTheme.colors.materialColors.primary,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(searchIcon, PlaceRowConstraints),
        )
    }
}
