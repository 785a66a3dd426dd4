/*
 * Builds a Material 3 alert dialog from a title given as a string and from string resource ids for
 * the message and button labels. The confirm button runs confirmButtonAction. The optional neutral
 * button runs onContent, not onDismiss. onDismiss answers only the dialog's own dismiss requests,
 * such as a back press or a tap outside, and defaults to NoOpAction, which does nothing.
 */
package app.dialog5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.theme.LocalAppSpacing
import androidx.compose.ui.Modifier
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.labeledButton
import androidx.compose.ui.res.stringResource

/**
 * The message and button labels are string resource ids, while title is shown as given.
 */
@Composable
fun AlertDialog(
        title : String,
        message : Int,
        confirmButtonTitle : Int,
        confirmButtonAction : () -> Unit,
        dismissButtonTitle : Int?,
        onContent : () -> Unit,
        onDismiss: () -> Unit = NoOpAction,
        modifier: Modifier = Modifier,
)
{
    // The neutral button is drawn only when dismissButtonTitle is non-null; a null id leaves the
    // dismiss slot empty.
    androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                                    labeledButton(
                                            text = stringResource(confirmButtonTitle),
                                            onClick = confirmButtonAction
                                                 )
                            },
            dismissButton = dismissButtonTitle?.let { neutralId ->
                                {
                                        // The end padding keeps a gap of horizontalSpacing after
                                        // this button.
                                        labeledButton(
                                                text = stringResource(neutralId),
                                                modifier = Modifier.padding(
                                                        end = LocalAppSpacing.current.horizontalSpacing
                                                                           ),
                                                onClick = onContent
                                                     )
                                }
                             },
            title = { OverlineText(title) },
            text = { StringText(stringResource(message)) },
            modifier = modifier
                    )
}

/**
 * A single shared callback that does nothing. It is the default for onDismiss, so dismiss requests
 * are ignored unless the caller passes a handler.
 */
object NoOpAction : () -> Unit
{
    override fun invoke() {}
}
