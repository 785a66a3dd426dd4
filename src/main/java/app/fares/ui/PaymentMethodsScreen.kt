/*
 * Renders a card that lists payment methods as radio-style rows, followed by an add-card action.
 * PaymentMethodsSection puts a title, a subtitle and PaymentMethodList inside an AppCard. The list
 * draws one PaymentMethodCard per item and marks it selected when its token equals selectedId, and
 * it always appends the add row. Selection state is not held here: tapping an unselected item's
 * radio only calls onItemSelected, so the caller must pass back the new selectedId before the row
 * updates. The enabled flag both blocks those taps and dims the radio icons.
 */
package app.fares.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.AppCard
import app.image.RemoteImage
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.theme.AppTheme
import app.ui.ButtonText
import app.ui.LabelText

/**
 * Fixed example items with distinct tokens and empty icon URLs.
 */
internal val samplePaymentMethods = listOf(
    PaymentMethodItem(
        id = PaymentMethodToken("1"),
        title = "**** 7865",
        subtitle = "02/24",
        iconUrl = "",
    ),
    PaymentMethodItem(
        id = PaymentMethodToken("2"),
        title = "My Talinja Explore Flex",
        subtitle = "1234565123456",
        iconUrl = "",
    ),
)

@Composable
private fun PaymentMethodCard(
    item: PaymentMethodItem,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The radio shape reflects only selection; enabled changes its tint, not its shape.
    val icon = if (selected) AppTheme.iconography.selectedRadio else AppTheme.iconography.unselectedRadio
    Row {
        RemoteImage(
            url = item.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
            placeholder = R.drawable.ic_payment_visa,
        )
        Spacer(Modifier.width(AppTheme.spacing.s))
        // weight(1f) gives the text column whatever width the image and radio leave, which keeps
        // the radio at the row's end.
        Column(Modifier.fillMaxWidth().weight(1f).align(Alignment.CenterVertically)) {
            LabelText(text = item.title, color = AppTheme.colors.materialColors.onSurface)
            LabelText(text = item.subtitle)
        }
        Icon(
            painter = icon.painter(),
            contentDescription = "",
            // Only an unselected item can be picked.
            modifier = Modifier
                .clickable(enabled = enabled && !selected, role = Role.Checkbox, onClick = onClick)
                .padding(8.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = AppTheme.colors.materialColors.primary.copy(alpha = if (enabled) 1f else 0.5f),
        )
    }
}

@Composable
fun PaymentMethodList(
    paymentMethods: List<PaymentMethodItem>,
    selectedId: PaymentMethodToken?,
    enabled: Boolean,
    onItemSelected: (PaymentMethodItem) -> Unit,
    onAddPaymentMethodClick: () -> Unit,
) {

    // With an empty list, no column is emitted and only the add row below appears.
    if (paymentMethods.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            paymentMethods.forEach { item ->
                val isSelected = selectedId?.let { selectedId -> selectedId == item.id } ?: false
                PaymentMethodCard(
                    item = item,
                    selected = isSelected,
                    enabled = enabled,
                    onClick = { onItemSelected(item) },
                )
            }
        }
    }

    // The whole add row is the tap target and ignores enabled, so adding a card stays possible
    // while selection is disabled.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.spacing.xxl)
            .clickable { onAddPaymentMethodClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonText(
            text = stringResource(R.string.travel_patterns_add_dialog, stringResource(R.string.card)),
            color = AppTheme.colors.textBase,
        )
        Icon(
            painter = AppTheme.iconography.add.painter(),
            contentDescription = null,
            modifier = Modifier
                .padding(AppTheme.spacing.xs)
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = AppTheme.colors.materialColors.primary,
        )
    }
}

/**
 * Title and subtitle default to string resources resolved during composition; callers can pass
 * their own text instead.
 */
@Composable
fun PaymentMethodsSection(
    paymentMethods: List<PaymentMethodItem>, selectedId: PaymentMethodToken?, modifier: Modifier = Modifier,
    extraTitle: String = stringResource(R.string.fiatPayments),
    extraSubtitle: String = stringResource(R.string.payment_method_runson_avm),
    enabled: Boolean, onItemSelected: (PaymentMethodItem) -> Unit, onAddPaymentMethodClick: () -> Unit,
) {
    // Title, subtitle and list stack vertically inside one card.
    AppCard(modifier = modifier) {
        Column {
            LabelText(text = extraTitle)
            LabelText(text = extraSubtitle)
            PaymentMethodList(
                paymentMethods = paymentMethods,
                selectedId = selectedId,
                enabled = enabled,
                onItemSelected = onItemSelected,
                onAddPaymentMethodClick = onAddPaymentMethodClick,
            )
        }
    }
}
