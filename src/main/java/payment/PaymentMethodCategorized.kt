package payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import org.koin.compose.koinInject
import paymentcards.source.PaymentMethodDataSource

/** The payment method the ferry trip plan hands on (`app.ferry.tickets.FareSummary`): the domain's. */
typealias PaymentMethod = app.meep.domain.models.paymentmethod.PaymentMethod

/**
 * The user's payment methods of the selected zone, by their zone payment method (as `PaymentMethodDataSource` groups
 * them), one row each; tapping a row (when [enabled]) selects it and hands it to [onOptionSelected].
 */
@Composable
fun PaymentMethodCategorized(enabled: Boolean, onOptionSelected: (PaymentMethod) -> Unit) {
    val source: PaymentMethodDataSource = koinInject()
    val profile: UserProfileStore = koinInject()
    val methods by produceState(emptyList<PaymentMethod>()) {
        value = (source.setPaymentMethodEnabled(profile.fetchLocale(), false) as? Resource.Success)?.data.orEmpty()
            .flatMap { it.paymentMethods }
    }
    var selected by remember { mutableStateOf<PaymentMethodToken?>(null) }
    Column {
        methods.forEach { method ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) {
                    selected = method.token
                    onOptionSelected(method)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected == method.token, onClick = null)
                Text(method.name)
            }
        }
    }
}
