/*
 * Renders one passenger entry inside a lazy list. It looks up the options at the given index,
 * shows their description and count in a PassengerCard, and then adds a medium spacer.
 */
package checkoutui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.PassengerOptions
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.ui.layout.FixedSpacer
import app.theme.LocalAppSpacing

@Composable
fun LazyItemScope.PassengerItemContent(
    passengerOptions: List<PassengerOptions>,
    dataSelected: BookingUiState,
    index: Int,
) {
    val options = passengerOptions[index]
    PassengerCard(
        options.description,
        options.count,
        dataSelected
    )
    FixedSpacer(LocalAppSpacing.current.medium)
}
