/*
 * Draws a zone card's number, expiration date and balance below an anchor inside an enclosing
 * ConstraintLayout. The caller passes ref, which this content constrains, and anchor, whose edges
 * it follows. One padded row holds a left column (number, label, date) and a right column (label,
 * balance).
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.meep.mycard.ui.model.ZoneCard
import util.text.formatMonthYear
import app.ui.layout.FixedSpacer
import app.theme.LocalAppSpacing
import app.ui.OverlineText
import app.ui.PrimaryText
import app.ui.SecondaryText
import app.ui.TertiaryText

@Composable
fun ConstraintLayoutScope.TalvoriaCardContent(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference,
    zoneCard: ZoneCard.TalvoriaCard
) {

    val textColor = zoneCard.textColor
    // Start and end follow the anchor, and fillToConstraints sets the width to the space between
    // them, so the content is as wide as the anchor and starts at its bottom.
    val modifier = Modifier.constrainAs(ref) {
            start.linkTo(anchor.start)
            end.linkTo(anchor.end)
            top.linkTo(anchor.bottom)
            width = Dimension.fillToConstraints
        }
        // Padding comes after constrainAs in the chain, so it insets the text inside the
        // constrained box instead of moving the box.
        Column(
            modifier = modifier.padding(horizontal = LocalAppSpacing.current.medium, vertical = LocalAppSpacing.current.small),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement =  Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PrimaryText(zoneCard.cardNumber, color = textColor)
                    FixedSpacer(LocalAppSpacing.current.medium)
                    SecondaryText(stringResource(2131951902), color = textColor)
                    // A null expiration date shows an empty string, so the column keeps its shape.
                    TertiaryText(zoneCard.expirationDate?.formatMonthYear() ?: "", color = textColor)
                }
                // weight(1f) gives this column the width the left column leaves, so End alignment
                // pushes the balance to the row's right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement =  Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    SecondaryText(stringResource(2131952097), color = textColor)
                    OverlineText(zoneCard.balance, color = textColor)
                }
            }
        }
}
