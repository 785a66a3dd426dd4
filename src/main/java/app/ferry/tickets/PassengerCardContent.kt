/*
 * Lays out the passenger card: a centred title, a lazy list of passenger rows, and a full-width
 * button below them. The list is built by PassengerListBuilder, which gets initialPassengers as
 * its options and updatedPassengers as onSelect. Pressing the button hands updatedPassengers to
 * onPassengersUpdated.
 */
package app.ferry.tickets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.meep.R
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.theme.LocalAppSpacing
import app.ui.OverlineText
import app.ui.buttons.button

@Composable
fun PassengerCardContent(
    passengers: List<Passenger>,
    initialPassengers: List<PassengerOptions>,
    updatedPassengers: List<PassengerOptions>,
    onPassengersUpdated: (List<PassengerOptions>) -> Unit
) {
    // The outer column centres the list block and the button horizontally and puts the small
    // spacing unit between them.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(LocalAppSpacing.current.s),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A weight with fill set to false lets the list block shrink to its content. It still
        // takes no more than the height left over after the button, so when the height is bounded
        // the button stays in view and the lazy list scrolls.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .heightIn(),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OverlineText(
                text = stringResource(R.string.generic_passenger),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // Add passenger list based on added/removed passengers
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
                content = PassengerListBuilder(
                    passengers = passengers,
                    options = initialPassengers,
                    onSelect = updatedPassengers
                )
            )
        }
        // The handler holds the updatedPassengers list as it was at this composition. A
        // recomposition with a new list builds a new handler.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.change_sign_1),
            onClick = UpdateChangedFlags(onPassengersUpdated, updatedPassengers)
        )
    }
}
