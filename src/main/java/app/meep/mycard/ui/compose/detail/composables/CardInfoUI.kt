/*
 * Draws a zone card's details over its artwork inside an AppCard. CardInfoUI builds a
 * ConstraintLayout, places the background image, then picks a content composable from the ZoneCard
 * subtype. BasicCardContent puts the card number and an optional customer number on the left and a
 * right-aligned balance column beside them, all tinted with the card's own text colour. The
 * create-fake functions build sample cards with fixed values for previews such as
 * CardInfoUIPreview320.
 */
package app.meep.mycard.ui.compose.detail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.mycard.R
import app.meep.mycard.ui.model.TorbeRaType
import app.meep.mycard.ui.model.ZoneCard
import ui.AppCard
import app.theme.LocalAppSpacing
import app.theme.LocalAppTypography
import java.time.LocalDate
import app.payment.ui.TalvoriaCardContent
import spacers.VerticalSpacer
import app.ui.AutoSizeText
import app.ui.CaptionText
import app.ui.StringText
import app.theme.AppTheme

/**
 * A RowScope extension so that weight(1f) can give this column all the Row width left after the
 * number column. With End alignment, the balance block hugs the right edge. Merging descendants
 * makes the label, amount and status one accessibility node.
 */
@Composable
private fun RowScope.BalanceColumn(
    balance: String,
    textColor: androidx.compose.ui.graphics.Color,
    validityStatus: String?,
    status: String
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.End
    ) {
        AutoSizeText(
            text = stringResource(R.string.zone_card_details_balance),
            color = textColor,
            maxLines = 1,
            style = LocalAppTypography.current.caption.copy(fontSize = 12.sp)
        )
        // Label and amount are each held to one line, at 12sp and 24sp over the theme's caption
        // and headline styles.
        AutoSizeText(
            text = balance,
            color = textColor,
            maxLines = 1,
            style = LocalAppTypography.current.headline.copy(fontSize = 24.sp)
        )
        VerticalSpacer(4.dp)
        // A non-null validity status wins over the general status, so Zaldevex cards show their
        // validity text here.
        CaptionText(
            text = validityStatus ?: status,
            color = textColor
        )
    }
}

/**
 * An extension on ConstraintLayoutScope so that constrainAs can be used. The content reference
 * must come from the enclosing layout's createRefs. With the null defaults, the card's own status
 * is shown and there is no customer row.
 */
@Composable
fun ConstraintLayoutScope.BasicCardContent(
    content: ConstrainedLayoutReference,
    zoneCard: ZoneCard,
    validityStatus: String? = null,
    customerNumber: String? = null
) {
    val textColor = zoneCard.textColor

    Column(
        modifier = Modifier
            .constrainAs(content) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // fillToConstraints sets the width to the span between parent start and end, which
                // gives the weighted balance column a bounded width to fill. Only the top is
                // linked, so the height follows the text, drawn over the image.
                width = Dimension.fillToConstraints
            }
            .padding(
                horizontal = LocalAppSpacing.current.l,
                vertical = LocalAppSpacing.current.m
            )
    ) {
        Row {
            Column {
                CardNumber(
                    cardNumber = zoneCard.cardNumber,
                    textColor = textColor
                )
                // Null, empty or whitespace-only values skip the customer row. The smart cast lets
                // the non-null customerNumber go straight into the call.
                if (!customerNumber.isNullOrBlank()) {
                    CustomerNumber(
                        customerNumber = customerNumber,
                        textColor = textColor
                    )
                }
            }
            BalanceColumn(
                balance = zoneCard.balance,
                textColor = textColor,
                validityStatus = validityStatus,
                status = zoneCard.status
            )
        }
    }
}

@Composable
fun CardInfoUI(zoneCard: ZoneCard) {
    // The card's height follows the ConstraintLayout, whose height is set by the taller of the
    // image and the content column.
    AppCard(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The background reference is used by the image and handed to Talvoria content; the
            // content reference is constrained by whichever content composable runs.
            val (content, background) = createRefs()
            // Card artwork laid out behind the card details
            Image(
                painter = painterResource(zoneCard.background),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(background) {
                        // The image is linked only at the top. With fillMaxWidth and FillWidth,
                        // its height scales by the drawable's aspect ratio: a 300×150 drawable
                        // drawn 360 wide becomes 180 high.
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Only Zaldevex cards pass a validity status and customer number; the other basic
            // types fall back to the card's own status and show no customer row. Talvoria content
            // also gets the background reference so it can place itself against the artwork. The
            // else branch draws nothing over the artwork for any other ZoneCard type.
            when (zoneCard) {
                is ZoneCard.TorbeRa -> BasicCardContent(content, zoneCard, zoneCard.validityStatus, zoneCard.customerNumber)
                is ZoneCard.CyprusMotionCard -> BasicCardContent(content, zoneCard)
                is ZoneCard.TalvoriaCard -> TalvoriaCardContent(content, background, zoneCard)
                is ZoneCard.Unknown -> BasicCardContent(content, zoneCard)
                else -> Unit
            }
        }
    }
}

/**
 * Wraps CardInfoUI in AppTheme with 16dp padding. The card is a parameter, so a caller passes one
 * of the fake builders below.
 */
@Composable
fun CardInfoUIPreview320(zoneCard: ZoneCard) {
    AppTheme {
        Box(
            modifier = Modifier
                .padding(16.dp)
        ) {
            CardInfoUI(zoneCard = zoneCard)
        }
    }
}

/**
 * The caption label sits 2dp above the number value, and both are merged into a single
 * accessibility node.
 */
@Composable
private fun CardNumber(cardNumber: String, textColor: Color) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
    ) {
        CaptionText(
            text = stringResource(R.string.zone_card_details_number),
            color = textColor
        )
        VerticalSpacer(2.dp)
        StringText(
            text = cardNumber,
            color = textColor
        )
    }
}

@Composable
private fun CustomerNumber(customerNumber: String, textColor: Color) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
    ) {
        // The 8dp gap separates this block from the card number above, so the row adds nothing
        // when CustomerNumber is skipped.
        VerticalSpacer(8.dp)
        CaptionText(
            text = stringResource(R.string.zone_card_details_customer),
            color = textColor
        )
        VerticalSpacer(2.dp)
        StringText(
            text = customerNumber,
            color = textColor
        )
    }
}

/**
 * Every builder uses the same token, card number, balance and "Valid" status, so previews differ
 * only in subtype and type-specific fields.
 */
fun createFakeCyprusMotionCard() = ZoneCard.CyprusMotionCard(
    acceptPayments = true,
    token = PaymentMethodToken("1234"),
    cardNumber = "1234565123456",
    balance = "15€",
    status = "Valid"
)

fun createFakeTalvoriaCard(): ZoneCard.TalvoriaCard {
    return ZoneCard.TalvoriaCard(
        acceptPayments = true,
        token = PaymentMethodToken("1234"),
        cardNumber = "1234565123456",
        customerNumber = "45651234",
        balance = "15€",
        status = "Valid",
        expirationDate = LocalDate.MAX
    )
}

/**
 * cardType is the only input, so one preview per TorbeRaType is possible. The non-null
 * validityStatus replaces status in BalanceColumn; both are "Valid" here, so the text looks the
 * same.
 */
fun createFakeTorbeRa(cardType: TorbeRaType) = ZoneCard.TorbeRa(
    acceptPayments = true,
    balance = "15€",
    cardNumber = "1234565123456",
    validityStatus = "Valid",
    token = PaymentMethodToken("1234"),
    cardType = cardType,
    customerNumber = "45651234",
    status = "Valid"
)

/**
 * Unknown cards go through BasicCardContent with no validity status or customer number, so this
 * sample shows only the number, balance and status.
 */
fun createFakeUnknownCard() = ZoneCard.Unknown(
    acceptPayments = true,
    token = PaymentMethodToken("1234"),
    cardNumber = "1234565123456",
    balance = "15€",
    status = "Valid"
)
