/*
 * Lays out the add-card onboarding page: a full-size column holding a scrollable, centered block
 * of image, heading and description, followed by a full-width button. The caller supplies the
 * tracker and the add-card action. The button combines them through ConfirmAndAddAction, so a
 * click first tracks the start event and then navigates.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.R
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import app.ui.BodyText
import app.ui.TitleText

class ScreenLayoutContent(private val viewModel: Tracker, private val addCardAction: AddCardAction) {

    @Composable
    operator fun invoke(it: SnackbarsHostState) {
        // Colors come from the theme composition local, so the background follows the current
        // theme.
        val colors = AppTheme.LocalAppColors.current
        // The outer column fills the screen and centers its children horizontally. Its vertical
        // space is shared between the weighted content block and the fixed spacer and button below
        // it.
        Column(
            Modifier
                .fillMaxSize()
                .background(colors.materialColors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FixedSpacer(AppTheme.LocalAppSpacing.current.xxSmall)
            // Scrollable onboarding content centered above the button
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.LocalAppSpacing.current.large)
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is decorative, so contentDescription is null and accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.img_add_card),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                FixedSpacer(AppTheme.LocalAppSpacing.current.medium)
                TitleText(
                    text = stringResource(R.string.card_onboarding_add_card_heading),
                    textAlign = TextAlign.Center
                )
                FixedSpacer(AppTheme.LocalAppSpacing.current.xLarge)
                BodyText(
                    text = stringResource(R.string.card_onboarding_add_card_description),
                    textAlign = TextAlign.Center
                )
            }
            // The spacer and the button column are measured first, and the weighted column above
            // gets only the remaining height. This keeps the button at the bottom; content taller
            // than that space scrolls, and shorter content is centered.
            FixedSpacer(AppTheme.LocalAppSpacing.current.xxLarge)
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.LocalAppSpacing.current.xLarge)
            ) {
                // fillMaxWidth stretches the button across the padded column, so it spans the
                // screen width minus the xLarge padding on each side.
                button(
                    text = stringResource(R.string.card_onboarding_add_card_button),
                    onClick = ConfirmAndAddAction(viewModel, addCardAction),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
