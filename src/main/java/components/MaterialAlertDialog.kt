package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.labeledButton
import icons.IconResource

/** Material alert dialog with an icon, a title, a message, a confirm button and, when labelled, a dismiss button. */
@Composable
fun MaterialAlertDialog(
    icon: IconResource,
    title: String,
    text: String,
    shape: Shape,
    confirmButton: String,
    onConfirm: () -> Unit,
    dismissButton: String,
    onDismissRequest: (() -> Unit)?,
) {
    // Without a dismiss action, back presses and outside taps leave the dialog open.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = { labeledButton(text = confirmButton, onClick = onConfirm) },
        dismissButton = if (onDismissRequest != null && dismissButton.isNotEmpty()) {
            { labeledButton(text = dismissButton, onClick = onDismissRequest) }
        } else null,
        icon = { Icon(painter = icon.painter(), contentDescription = null) },
        title = { OverlineText(title) },
        text = { StringText(text) },
        shape = shape,
    )
}
