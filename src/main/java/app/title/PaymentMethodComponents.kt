/*
 * Renders one payment method as a card row: a remote logo, a title and an optional subtitle chosen
 * per PaymentMethod subtype, and an optional trailing icon for making the method the default.
 * PaymentMethodItem first works out two flags from the zone filter: canBeUsed drives dimming and
 * tap handling, and canBeSelected drives the icon. It then builds the title with getDisplayName
 * and the subtitle in a separate when block. Expired or outdated methods are greyed or coloured as
 * warnings, and taps pass the PaymentMethod itself to onClick or onSelect.
 */
package app.title

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.isOutdated
import app.meep.domain.models.paymentmethod.isSelectableAsDefault
import dates.formatDate
import app.image.RemoteImage
import app.imagefilter.GrayscaleTransformation
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing
import app.ui.SecondaryText
import app.ui.TitleText
import ui.AppCard

/**
 * Picks a payment method's label by subtype: Paypal shows its email and the other subtypes show
 * name. It reads a string resource, so it can only be called from a composable.
 */
@Composable
fun PaymentMethod.getDisplayName(): String {
    return when (this) {
        is PaymentMethod.CreditCard -> if (this.last4.all { it == '*' }) stringResource(2131952076) else name
        is PaymentMethod.Paypal -> email
        is PaymentMethod.AlsaPlusCard -> name
        is PaymentMethod.ZoneCard -> name
        is PaymentMethod.Unknown -> name
    }
}

/**
 * elvaNixId holds the zone ids checked only when filterByZones is true. A null onSelect hides the
 * selection icon entirely.
 */
@Composable
fun PaymentMethodItem(
    elvaNixId: List<CompanyZoneId>,
    filterByZones: Boolean,
    paymentMethod: PaymentMethod,
    onClick: (PaymentMethod) -> Unit,
    onSelect: ((PaymentMethod) -> Unit)?
) {
    // With zone filtering both flags come from the same check. Without it, every method is usable
    // but only those with acceptPayments true can be selected. So a method with acceptPayments
    // false is tappable at full opacity but shows no icon.
    val canBeUsed =
        if (filterByZones) paymentMethod.canBeUsedOnCzIds(elvaNixId) else true
    val canBeSelected =
        if (filterByZones) paymentMethod.canBeUsedOnCzIds(elvaNixId) else paymentMethod.acceptPayments

    // The onClick lambda checks only canBeUsed, while enabled is false for every CreditCard as
    // well as for any unusable method.
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = { if (canBeUsed) onClick(paymentMethod) },
        enabled = canBeUsed && paymentMethod !is PaymentMethod.CreditCard,

        ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (canBeUsed) 1f else 0.5f)
                .padding(LocalAppSpacing.current.s),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
        ) {
            // Expired or outdated methods get a grayscale filter on their logo. The placeholder
            // uses the theme's primary colour.
            RemoteImage(
                url= paymentMethod.imageUrl,
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                placeholderColor = LocalAppColors.current.materialColors.primary.toArgb(),
                placeholderResId = 2131231613,
                errorResId = 2131231437,
                transformations = if (paymentMethod.isExpired() || paymentMethod.isOutdated()) listOf(GrayscaleTransformation()) else emptyList(),
                )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only a CreditCard can get the onBackground title colour, used when it is expired
                // or outdated. Every other subtype always uses onSurface.
                val title = when (paymentMethod) {
                    is PaymentMethod.CreditCard -> Title(
                        paymentMethod.getDisplayName(),
                        if (!paymentMethod.isExpired() && !paymentMethod.isOutdated()) {
                            LocalAppColors.current.materialColors.onSurface
                        } else {
                            LocalAppColors.current.materialColors.onBackground
                        }
                    )
                    is PaymentMethod.ZoneCard,
                    is PaymentMethod.AlsaPlusCard,
                    is PaymentMethod.Paypal,
                    is PaymentMethod.Unknown -> Title(
                        paymentMethod.getDisplayName(),
                        LocalAppColors.current.materialColors.onSurface
                    )
                }
                TitleText(text = title.text, color = title.color)

                // Only three types get a subtitle. A ZoneCard shows its formatted expiration date
                // only when its type is TALVORIA_CARD and the date is not null.
                val subtitle = when (paymentMethod) {
                    is PaymentMethod.ZoneCard -> {
                        // A ZoneCard must carry a PaymentMethodType.ZoneCard as its
                        // paymentMethodType, since this cast throws otherwise.
                        val type = paymentMethod.paymentMethodType as PaymentMethodType.ZoneCard
                        if (type.type == PaymentMethodType.ZoneCard.Type.TALVORIA_CARD) {
                            paymentMethod.expirationDate?.let { formatDate(it) }?.let {
                                Subtitle(it, LocalAppColors.current.materialColors.onBackground)
                            }
                        } else {
                            null
                        }
                    }
                    is PaymentMethod.CreditCard -> {
                        // A CreditCard with no expirationDate gets no subtitle at all.
                        val expirationDate = paymentMethod.expirationDate?.let { formatDate(it) }
                        if (expirationDate == null) {
                            null
                        } else {
                            val text = if (paymentMethod.isExpired()) {
                                stringResource(2131952675, expirationDate)
                            } else {
                                expirationDate
                            }
                            // Text and colour use different checks. An outdated but unexpired card
                            // shows the bare date in the error colour, while an expired card shows
                            // the resource-wrapped date in the error colour.
                            val color = if (!paymentMethod.isExpired() && !paymentMethod.isOutdated()) {
                                LocalAppColors.current.materialColors.onBackground
                            } else {
                                LocalAppColors.current.error
                            }
                            Subtitle(text, color)
                        }
                    }
                    is PaymentMethod.AlsaPlusCard -> Subtitle(
                        stringResource(2131952670, paymentMethod.cardNumber),
                        LocalAppColors.current.materialColors.onBackground
                    )
                    else -> null
                }
                if (subtitle != null) {
                    SecondaryText(text = subtitle.text, color = subtitle.color)
                }
            }
            if (canBeSelected && onSelect != null) {
                val isSelected = paymentMethod.isDefault
                // Taps are enabled only when the method can become the default and is not already
                // the default, so tapping the current default does nothing.
                val enableIcon = paymentMethod.isSelectableAsDefault() && !isSelected

                // The checked painter appears only for a selectable method that is the default. A
                // non-selectable method always shows unchecked, tinted onSurface instead of
                // primary.
                Icon(
                    painter = if (paymentMethod.isSelectableAsDefault())
                        if (isSelected) LocalAppIcons.current.checked.painter()
                        else LocalAppIcons.current.unchecked.painter()
                    else
                        LocalAppIcons.current.unchecked.painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .composed {
                            // composed gives each icon its own remembered
                            // MutableInteractionSource, so ripple state survives recomposition.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true, radius = 16.dp),
                                enabled = enableIcon,
                                onClick = { onSelect(paymentMethod) }
                            )
                        },
                    tint = if (paymentMethod.isSelectableAsDefault()) {
                        LocalAppColors.current.materialColors.primary
                    } else {
                        LocalAppColors.current.materialColors.onSurface
                    }
                )
            }
        }
    }
}
