/*
 * Shows a titled message card with one full-width action button, an optional close button and
 * optional caller content. showDialog picks where the card is hosted: in inspection mode it draws
 * the card inline, otherwise inside a Dialog window. showDialogCard builds the card itself, so
 * both paths show the same layout.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ui.AppCard
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.ActionButton
import app.ui.buttons.button
import app.ui.layout.FixedSpacer

@Composable
fun showDialog(
    title: String,
    message: String,
    buttonText: String,
    dismissible: Boolean = true,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // In inspection mode the card is rendered directly instead of inside a dialog window.
    if (LocalInspectionMode.current) {
        showDialogCard(title, message, buttonText, dismissible, onButtonClick, onDismiss, content)
    } else {
        // A back press or outside tap calls onDismiss here even when dismissible is false, because
        // that flag only controls whether the close button is drawn.
        Dialog(onDismissRequest = onDismiss) {
            showDialogCard(title, message, buttonText, dismissible, onButtonClick, onDismiss, content)
        }
    }
}

@Composable
fun showDialogCard(
    title: String,
    message: String,
    buttonText: String,
    dismissible: Boolean,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)?,
) {
    AppCard {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (dismissible) {
                // This button sits above the padded inner column and is aligned to the end edge,
                // so it appears in the card's top corner.
                ActionButton(
                    modifier = Modifier.align(Alignment.End)
                ) {
                    onDismiss.invoke()
                }
            }
            Column(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When there is no close button above it, the title would touch the card's top
                // edge, so 16dp top padding is added only when dismissible is false.
                OverlineText(
                    text = title,
                    modifier = Modifier.let { modifier ->
                        if (!dismissible)
                            modifier.padding(top = 16.dp)
                        else
                            modifier
                    },
                    textAlign = TextAlign.Center
                )
                FixedSpacer(8f)
                StringText(
                    text = message,
                    textAlign = TextAlign.Center
                )
                FixedSpacer(16f)
                // Caller content runs in the inner column's scope, between the message and the
                // button. The extra 16dp gap after it matches the spacing the button gets when
                // there is no content.
                if (content != null) {
                    content.invoke(this)
                    FixedSpacer(16f)
                }
                // onClick only forwards to onButtonClick and never closes the dialog itself, so
                // the caller must hide it if needed.
                button(
                    text = buttonText,
                    onClick = { onButtonClick.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

        }
    }
}
