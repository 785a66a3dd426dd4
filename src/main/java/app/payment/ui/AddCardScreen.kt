/*
 * Composable that fills a menu sheet with the add-card onboarding layout, wiring tracking into
 * both the sheet's first action and the layout's button.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog4.menuSheetContent
import app.meep.R
import app.tracking.events.Tracker
import org.koin.compose.koinInject

@Composable
fun AddCardScreen(
    viewModel: Tracker = koinInject(),
    onConfirm: () -> Unit,
    addCardAction: AddCardAction
) {
    // The sheet's first action records a back event before running onConfirm.
    menuSheetContent(
        title = stringResource(R.string.card_onboarding_add_card_title),
        onFirstAction = DismissThenAction(viewModel, onConfirm),
        content = { ScreenLayoutContent(viewModel, addCardAction)(it) }
    )
}
