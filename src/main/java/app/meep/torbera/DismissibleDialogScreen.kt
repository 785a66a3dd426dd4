/*
 * Shows a confirmation dialog with an info text, an illustration and one button, and tracks screen
 * time while the dialog is open. ShowDialog controls visibility and wraps ShowContent. ShowContent
 * holds no state and only reports the button press through onConfirm. On confirm, the card entry
 * store is told first and the caller's dismiss callback runs second, so the store hears about the
 * confirmation before the caller hides the dialog.
 */
package app.meep.torbera

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.buttons.button
import ui.AppCard
import app.meep.R
import org.koin.compose.koinInject
import screentime.TrackScreenTime
import app.ui.layout.FixedSpacer
import app.ui.SecondaryText
import app.theme.LocalAppColors
import app.tracking.events.AddZaldevexFlexDialog
import app.tracking.events.CardEntryStore

@Composable
fun ShowDialog(
    visible: Boolean,
    cardEntryStore: CardEntryStore = koinInject(),
    onDismissRequest: () -> Unit
) {
    // Nothing is composed while visible is false, and that includes the screen-time tracker.
    if (visible) {
        Dialog(onDismissRequest = onDismissRequest) {

            // The tracker sits inside the Dialog content, so it is composed only while the dialog
            // is shown.
            TrackScreenTime(screen = AddZaldevexFlexDialog.instance)
            // Only the button reaches onDialogConfirmed. Dismissing from outside the dialog calls
            // onDismissRequest alone and skips the store.
            ShowContent(
                onConfirm = {
                    cardEntryStore.onDialogConfirmed()
                    onDismissRequest()
                }
            )
        }
    }
}

@Composable
fun ShowContent(onConfirm: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        AppCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),

                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                SecondaryText(
                    text = stringResource(R.string.flex_ticket_info),
                    color = LocalAppColors.current.textBase,
                )
                FixedSpacer(height = 16.dp)
                // 56.dp of padding on each side with FillWidth scaling makes the image narrower
                // than the text while keeping its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.add_flex),
                    contentDescription = stringResource(R.string.screen_flex_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 56.dp),
                    contentScale = ContentScale.FillWidth
                )
                FixedSpacer(height = 24.dp)
                button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.flex_ticket_button),
                    onClick = onConfirm

                )

            }
        }
    }
}
