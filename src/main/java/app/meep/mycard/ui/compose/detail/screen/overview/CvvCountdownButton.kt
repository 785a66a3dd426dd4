/*
 * Full-width button that asks the view model for the CVV of the given payment-method token and
 * shows a countdown label.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.CountdownButton
import androidx.compose.ui.res.stringResource
import app.meep.R

@Composable
internal fun CvvCountdownButton(
    state: ViewState,
    viewModel: CardDetailOverviewViewModel,
    zonePaymentMethodToken: String,
    context: Context,
) {
    // Because autoStart is false, the countdown does not begin by itself. Each tick value is
    // widened to Long and formatted by a new CvvTimerLabelFormatter.
    CountdownButton(
        modifier = Modifier.fillMaxWidth(),
        buttonText = stringResource(R.string.card_detail_overview_reveal_cvv_button_text),
        onClick = SendCvvAction(viewModel, zonePaymentMethodToken),
        autoStart = false,
        countdownProvider = { CvvTimerLabelFormatter(context)(it.toLong()) },
    )
}
