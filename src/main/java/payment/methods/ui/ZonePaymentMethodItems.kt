/*
 * Draws payment-method choices in Compose: a full-width card that reports its method when tapped,
 * and a row with an optional card heading, a label and, for some types, a small clickable info
 * icon. Both get display text from labelFor, which maps each method type to a localized string,
 * and the row uses a caller-supplied label first. The icon's click goes through
 * ClickableComposedModifier, which wraps the handler so the row's method is passed back. Every
 * function here reads composition locals or string resources, so each must be called from
 * composition.
 */
package payment.methods.ui

import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing
import ui.AppCard
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.ui.BodyText
import app.ui.TitleText

object ZonePaymentMethodItems {
    // Card types whose row shows a clickable icon next to the label.
    val PrimaryCardTypes: Set<ZonePaymentMethod.Type> = setOf(
        ZonePaymentMethod.Type.TorbeRa,
        ZonePaymentMethod.Type.TalvoriaCard
    )

    /**
     * Whole card is one tap target that calls onClick with the method given here; its text is
     * built from the type label, not from any custom label.
     */
    @Composable
    fun PaymentMethodCard(
        method: ZonePaymentMethod,
        onClick: (ZonePaymentMethod) -> Unit
    ) {
        val appSpacing = LocalAppSpacing.current

        // This block adds no properties of its own; paired with mergeDescendants = true below, it
        // merges the title into the card's semantics node so the card is read as one element.
        val clearAccessibility: SemanticsPropertyReceiver.() -> Unit = {}

        AppCard(
            onClick = { onClick(method) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = appSpacing.itemPadding)
                .semantics(mergeDescendants = true, properties = clearAccessibility),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = LocalAppSpacing.current.itemMinHeight)
                        .padding(LocalAppSpacing.current.itemPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The type label is passed as the format argument of the checkout string
                    // resource.
                    val payMethodType = labelFor(method)
                    TitleText(
                        text = stringResource(
                            id = R.string.checkout_pay_with_payment_method, payMethodType
                        ),
                        color = LocalAppColors.current.textProminent
                    )

                    // No content description, so the trailing icon is decorative and the title
                    // carries the spoken text.
                    Icon(
                        tint = LocalAppColors.current.materialColors.primary,
                        modifier = Modifier.size(24.dp),
                        contentDescription = null,
                        painter = LocalAppIcons.current.cardTrailingIcon.painter()
                    )
                }
            }
        )
    }

    @Composable
    fun PaymentMethodRow(method: ZonePaymentMethod, label: String?, onClick: ZoneMethodClickHandler) {
        val appColors = LocalAppColors.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.materialColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only AlsaPlusCard gets a heading line; every other type yields null, and the heading
            // is then left out.
            val cardName = when (method.type) {
                is ZonePaymentMethod.Type.AlsaPlusCard -> stringResource(
                    id = R.string.mock_vouchers_ALSA_Plus
                )

                else -> null
            }

            cardName?.let {
                TitleText(
                    modifier = Modifier
                        .padding(LocalAppSpacing.current.itemPadding),
                    text = cardName,
                    color = appColors.materialColors.onSurface
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null label falls back to the type label; any non-null label, even an empty
                // one, is shown as given.
                val methodLabel = label ?: labelFor(method)
                BodyText(
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppSpacing.current.itemPadding
                        ),
                    text = methodLabel
                )

                // Only TorbeRa and TalvoriaCard methods show the info icon, so other types render
                // just the label.
                if (method.type in PrimaryCardTypes) {
                    // The description always names the method type, even when a custom label is
                    // shown beside it.
                    val typeName = labelFor(method)
                    val contentDescription =
                        stringResource(id = R.string.payment_method_customer_card, typeName)
                    Icon(
                        tint = appColors.materialColors.primary,
                        modifier = Modifier
                            .size(16.dp)
                            .composed {
                                // composed builds the modifier inside composition, so the remember
                                // in apply runs separately for each icon; the click area is the
                                // 16dp icon and it passes this row's method to onClick.
                                ClickableComposedModifier(onClick = onClick, method = method).apply(this)
                            },
                        contentDescription = contentDescription,
                        painter = LocalAppIcons.current.cardInfoIcon.painter()
                    )
                }
            }
        }
    }

    /**
     * A when expression with no else branch compiles only when it is exhaustive, so every new Type
     * needs its own branch here.
     */
    @Composable
    fun labelFor(method: ZonePaymentMethod): String = when (val type = method.type) {
        is ZonePaymentMethod.Type.TorbeRa -> stringResource(
            R.string.payment_method_type_card_zaldevex
        )
        is ZonePaymentMethod.Type.AlsaPlusCard -> stringResource(id = R.string.payment_method_type_card_alsa_plus)
        is ZonePaymentMethod.Type.MotionCard -> stringResource(
            R.string.payment_method_type_card_motion
        )
        is ZonePaymentMethod.Type.TalvoriaCard -> stringResource(
            R.string.payment_method_type_card_talvoria
        )
        is ZonePaymentMethod.Type.Unknown -> stringResource(
            R.string.payment_method_type_unknown
        )
        is ZonePaymentMethod.Type.CreditCard -> stringResource(
            R.string.payment_method_type_card_credit
        )
    }
}
