/*
 * Renders the payment method picker for a bicycle-sharing resource, scoped to its company zone.
 * The chosen token goes into shared state through PaymentMethodTokenHandler, and dismissal is
 * tracked through DismissAction.
 */
package app.sharing.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.booking.ActionButtonModel
import app.meep.domain.models.MeepResource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.tracking.events.Tracker
import payment.PaymentMethodScreen

public class PaymentMethodSection(
    private val viewModelScope: ActionButtonModel?,
    private val enabled: Boolean,
    private val sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    private val state: MutableState<PaymentMethodToken>,
    private val sheet: Tracker,
) {
    @Composable
    public operator fun invoke(modifier: Modifier) {
        // Both conditions must hold; for example, enabled true with a null model still yields
        // false, so the user cannot change the method.
        val paymentEnabled = viewModelScope != null && enabled
        // A single-element list holding the resource's company zone id.
        val path = listOf(sharing.companyZone.id)
        // remember with no keys keeps one handler across recompositions, bound to the state given
        // at first composition.
        val onTokenSelected = remember { PaymentMethodTokenHandler(state = state) }
        PaymentMethodScreen(
            modifier = modifier,
            selectedOption = path,
            canUserModify = paymentEnabled,
            onTokenSelected = onTokenSelected,
            onDismiss = DismissAction(sheet = sheet),
        )
    }
}
