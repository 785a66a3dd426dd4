/*
 * Builds the body of a fare card as a lambda over ColumnScope instead of drawing UI directly, so
 * the caller chooses which column-scoped container runs it. When run, it stacks the title,
 * subtitle and payment-method list inside 16dp padding, with fixed 8dp gaps between them.
 */
package app.fares.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.ui.StringText

internal fun FareCardContent(
    title: String,
    subtitle: String,
    items: List<PaymentMethodItem>,
    badge: String,
    selected: Boolean,
    onItemClick: (PaymentMethodItem) -> Unit,
    onDismiss: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        OverlineText(title)
        FixedSpacer(8.dp)
        StringText(subtitle)
        FixedSpacer(8.dp)
        // The badge, the selection state and both callbacks are passed on unchanged.
        items.PaymentMethodList(badge = badge, selected = selected, onDismiss = onDismiss, onItemClick = onItemClick)
    }
}
