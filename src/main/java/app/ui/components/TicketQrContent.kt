/*
 * Lays out a centred, full-size column in which the QR code fills the height left over. The
 * payment method name appears below it as a label when there is one.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.ticket.TicketUI

class TicketQrContent(
    private val ui: TicketUI,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            // weight is taken from the supplied columnScope, so the QR takes the space not used by
            // the label, and fillMaxSize spreads it across that space.
            qrCode(with(columnScope) { Modifier.weight(1f) }.fillMaxSize(), ui.qrInfo)
            val paymentMethodName: String? = ui.paymentMethodName
            // A null, empty or whitespace-only name shows no label.
            if (paymentMethodName != null && !paymentMethodName.isBlank()) {
                tokenLabel(paymentMethodName)
            }
        }
    }
}
