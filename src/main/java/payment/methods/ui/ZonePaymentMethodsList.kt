package payment.methods.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fares.ui.SwipeToDismissItem
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.theme.AppTheme

/**
 * Builds each swipeable row by index, so the index must be valid for items.
 */
internal fun ZonePaymentMethodsList(
    items: ArrayList<PaymentMethod>,
    methods: List<PaymentMethod>,
    selectable: Boolean,
    onSelect: (PaymentMethod) -> Unit,
    onHeaderClick: (PaymentMethod) -> Unit,
    onChoose: (PaymentMethod, ZonePaymentMethod) -> Unit,
    zoneMethod: ZonePaymentMethod,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val currentItem = items[index]
    val modifier =
        Modifier.fillMaxWidth()
            .padding(horizontal = AppTheme.LocalAppSpacing.current.s)

    SwipeToDismissItem(
        item = currentItem,
        methods = methods,
        selectable = selectable,
        modifier = modifier,
        onDelete = { it -> onChoose(it, zoneMethod) },
        onClick = onSelect,
        onLongClick = onHeaderClick,
    )
}
