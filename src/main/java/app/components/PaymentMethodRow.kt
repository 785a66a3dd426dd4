/*
 * Draws one payment method as a row with its name, an optional error line and an optional radio
 * button. canBeUsedOnCzIds decides, from the given zone IDs, whether the row and radio react to
 * taps.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.theme.AppTheme
import app.ui.LabelText

/**
 * Row of one saved payment method: its name and error; usable only in the given company zones,
 * with a default choice when onSelect is given.
 */
@Composable
fun PaymentMethodRow(
    elvaNixId: List<CompanyZoneId>,
    selected: Boolean,
    paymentMethod: PaymentMethod,
    onClick: (PaymentMethod) -> Unit,
    onSelect: ((PaymentMethod) -> Unit)?,
) {
    // Computed once and shared, so a method that cannot be used disables both the row click and
    // the radio.
    val enabled = paymentMethod.canBeUsedOnCzIds(elvaNixId)
    Row(
        modifier = Modifier
            .clickable(enabled = enabled) { onClick(paymentMethod) }
            .padding(AppTheme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column take the width the radio button leaves.
        Column(Modifier.weight(1f)) {
            LabelText(text = paymentMethod.name)
            // The error line appears only when error is non-null.
            paymentMethod.error?.let { LabelText(text = it) }
        }
        // Without onSelect there is no radio; a radio tap calls onSelect, not onClick.
        onSelect?.let { select ->
            RadioButton(selected = selected, enabled = enabled, onClick = { select(paymentMethod) })
        }
    }
}
