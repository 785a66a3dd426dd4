/*
 * Draws a full-screen white error screen: a centered illustration with an error title and
 * description fill the space above, and a full-width retry button sits at the bottom. The class is
 * a composable function of a SnackbarsHostState, so it can be passed wherever such a content
 * lambda is expected, and each button tap calls the onRetry it was built with.
 */
package app.provisioning.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.illustration.Illustrations
import app.theme.LocalAppSpacing
import app.ui.buttons.card
import app.snackbar.SnackbarsHostState
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.CaptionText

class CardLinkActionsContent(private val onRetry: () -> Unit) :
    @Composable ((SnackbarsHostState) -> Unit)  {
    @Composable
    override fun invoke(
        it: SnackbarsHostState
    ) {
        // The outer column pads the screen with the theme's small spacing and stacks the message
        // block above the button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(LocalAppSpacing.current.s),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A weight of 1 makes this block take all height the button and spacer leave, so the
            // message is centered in that space and the button is pushed to the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = Illustrations.illustration15(),
                    contentDescription = "",
                    modifier = Modifier.size(200.dp)
                )
                FixedSpacer(height = LocalAppSpacing.current.s)
                LabelText(text = stringResource(id = R.string.add_card_error))
                FixedSpacer(height = LocalAppSpacing.current.s)
                CaptionText(
                    text = stringResource(id = R.string.add_card_error_desc),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }

            // onClick is the onRetry lambda itself, so every tap calls it directly.
            card(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.try_again_error),
                onClick = onRetry
            )
            // Keeps a small gap below the button.
            FixedSpacer(height = LocalAppSpacing.current.s)
        }
    }
}
