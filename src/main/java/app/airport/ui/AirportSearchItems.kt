package app.airport.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import airport.FlightItem
import app.dialog3.AlertDialogSize
import app.dialog3.TwoButtonAlertDialog
import app.meep.R
import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.Flight
import app.theme.LocalAppSpacing
import app.ui.SecondaryText
import app.ui.StringText

/** One airport the destination field suggests: its long name, e.g. "Madrid (MAD)". */
@Composable
fun AirportSuggestionItem(airport: Airport) {
    StringText(text = airport.longName, modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium))
}

/** What the destination field shows when no airport matches the text typed. */
@Composable
fun NoAirportsFound() {
    SecondaryText(text = stringResource(R.string.flight_search_no_airports), modifier = Modifier.padding(LocalAppSpacing.current.medium))
}

/** The flights that share the one selected (same departure and arrival); both buttons close it. */
@Composable
fun SharedFlightsDialog(flights: List<Flight>, onAccept: () -> Unit, onDismiss: () -> Unit) {
    TwoButtonAlertDialog(
        title = stringResource(R.string.flight_search_shared_flights),
        primaryText = stringResource(R.string.accept),
        secondaryText = stringResource(R.string.cancel),
        onDismiss = onDismiss,
        onPrimaryButtonClick = onAccept,
        onSecondaryButtonClick = onDismiss,
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small)) {
                flights.forEach { FlightItem(Modifier.padding(LocalAppSpacing.current.small), it) }
            }
        },
        size = AlertDialogSize.SMALL,
    )
}
