package app.paymentmethods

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
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import org.koin.compose.koinInject
import paymentcards.source.PaymentMethodDataSource
import kotlin.reflect.KClass

/**
 * The user's payment methods of the selected zone to pay with, written from its caller (the card top-up): those whose
 * type is none of [types] (the card being topped up is no way to pay for it), one row each; tapping a row (when
 * [selectable]) selects it, hands its token to [onTokenSelected] (and the method to [onMethodSelected]) and calls [onClick].
 */
@Composable
fun PaymentMethodSelector(
    selectable: Boolean,
    types: List<KClass<out PaymentMethodType>>,
    onTokenSelected: (PaymentMethodToken) -> Unit,
    onClick: () -> Unit,
    onMethodSelected: (PaymentMethod) -> Unit = {},
) {
    val source: PaymentMethodDataSource = koinInject()
    val profile: UserProfileStore = koinInject()
    val methods by produceState(emptyList<PaymentMethod>()) {
        val zone = profile.fetchLocale()
        value = (source.setPaymentMethodEnabled(zone, false) as? Resource.Success)?.data.orEmpty()
            .flatMap { it.paymentMethods }
            .filter { method -> types.none { it.isInstance(method.paymentMethodType) } }
    }
    var selected by remember { mutableStateOf<PaymentMethodToken?>(null) }
    Column {
        methods.forEach { method ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = selectable) {
                    selected = method.token
                    onTokenSelected(method.token)
                    onMethodSelected(method)
                    onClick()
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected == method.token, onClick = null)
                Text(method.name)
            }
        }
    }
}
