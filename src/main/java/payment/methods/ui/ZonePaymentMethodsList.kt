/*
 * Lays out one payment method of a zone as a full-width swipe-to-dismiss row, padded with the
 * app's small spacing. The row shows as selected when the method is the default. A click reports
 * the method together with its zone method, and a swipe-to-delete goes straight to onDelete.
 */
package payment.methods.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fares.ui.SwipeToDismissItem
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.theme.AppTheme

/**
 * Builds the swipeable row of one payment method of a zone.
 */
@Composable
internal fun ZonePaymentMethodsList(
    elvaNixId: List<CompanyZoneId>,
    selectable: Boolean,
    onDelete: (PaymentMethod) -> Unit,
    onSelect: (PaymentMethod) -> Unit,
    onChoose: (PaymentMethod, ZonePaymentMethod) -> Unit,
    zoneMethod: ZonePaymentMethod,
    currentItem: PaymentMethod,
) {
    val modifier =
        Modifier.fillMaxWidth()
            .padding(horizontal = AppTheme.LocalAppSpacing.current.s)

    // The row's clicked method is paired with zoneMethod before onChoose is called, so the caller
    // receives both the method and its zone method.
    SwipeToDismissItem(
        modifier = modifier,
        elvaNixId = elvaNixId,
        selected = currentItem.isDefault,
        paymentMethod = currentItem,
        onClick = { it -> onChoose(it, zoneMethod) },
        onDeletePaymentMethod = onDelete,
        // Only a selectable list offers setting the default method.
        onSelect = if (selectable) onSelect else null,
    )
}
