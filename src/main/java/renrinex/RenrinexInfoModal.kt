/*
 * Shows a two-button alert whose primary button follows the view model's state. When
 * showMoreInfoButton is true, it shows the more-information label and calls onMoreInfoClick.
 * Otherwise it shows close and dismisses.
 */
package renrinex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.dialog3.TwoButtonAlertDialog
import app.meep.illustration.Illustrations
import org.koin.androidx.compose.koinViewModel

@Composable
fun RenrinexInfoModal(
    onMoreInfoClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel: RenrinexInfoViewModel = koinViewModel()
    // The state starts with the flag false, so the close variant shows until the view model's
    // check turns it on.
    val state by viewModel.state.collectAsState()

    // Dismissing and the secondary button both call onDismiss, so only the primary button can
    // reach onMoreInfoClick.
    TwoButtonAlertDialog(
        illustration = Illustrations.illustration22,
        title = stringResource(R.string.unlock_your_experience),
        message = stringResource(R.string.setup_your_purchase_method),
        primaryText = stringResource(
            if (state.showMoreInfoButton) {
                R.string.more_information
            } else {
                R.string.close
            }
        ),
        onPrimaryButtonClick = if (state.showMoreInfoButton) {
            onMoreInfoClick
        } else {
            onDismiss
        },
        onDismiss = onDismiss,
        onSecondaryButtonClick = onDismiss
    )
}
