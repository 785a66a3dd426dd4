/*
 * Shows a price block: an accent-colored overline label above a full-width row that holds a
 * spacer, the total-price label and the caller's amount string, which is displayed exactly as
 * passed with no formatting.
 */
package app.fares.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.OverlineText
import androidx.compose.ui.text.AnnotatedString
import app.ui.AnnotatedText
import app.theme.LocalColors
import app.theme.LocalSpacing

@Composable
fun showAmount(amount: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        val price = stringResource(R.string.price)
        OverlineText(price, color = LocalColors.current.accent)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            FixedSpacer(LocalSpacing.current.horizontal)
            val totalPriceText = stringResource(R.string.total_price_with_parenthesis)
            // Weight 1f gives the label all the width left after the spacer and the amount, which
            // pushes the amount to the row's end. The label's own CenterVertically alignment
            // overrides the row's Top alignment for this label only.
            LabelText(
                totalPriceText,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
            )
            AnnotatedText(AnnotatedString(amount), color = LocalColors.current.accent)
        }
    }
}
