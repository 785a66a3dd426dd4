/*
 * Captures one passenger, its options and the selection handler, so that invoking it later draws
 * that passenger's row with passengerRow.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions

class PassengerRowWrapper(private val passenger: Passenger, private val options: PassengerOptions, private val handler: PassengerSelectionHandler) {
    @Composable
    operator fun invoke() {
        passengerRow(this.passenger, this.options, this.handler)
    }
}
