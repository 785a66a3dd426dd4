package app.dialog5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.theme.LocalAppSpacing
import androidx.compose.ui.Modifier
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.labeledButton
import app.ui.compose2.SelvoRoState2
import util.StringResources

/**
 * The message and button labels are resource ids resolved through StringResources, while title is
 * shown as given.
 */
@Composable
fun AlertDialog(
        title : String,
        message : Int,
        positiveId : Int,
        positiveLabel : () -> Unit,
        neutralId : Int?,
        onNeutral : () -> Unit,
        onDismiss: () -> Unit = NoOpAction,
        modifier: SelvoRoState2 = SelvoRoState2(),
)
{
    // The neutral button is drawn only when neutralId is non-null; a null id leaves the dismiss
    // slot empty.
    SurfaceFactory.surface(
            onDismiss = onDismiss,
            confirmButton = {
                                    labeledButton(
                                            label = StringResources.get(positiveId),
                                            onClick = positiveLabel
                                                 )
                            },
            dismissButton2 = {
                                    if (neutralId != null)
                                    {
                                        // End padding keeps the neutral button apart from the
                                        // confirm button next to it.
                                        labeledButton(
                                                label = StringResources.get(neutralId),
                                                modifier = Modifier.padding(
                                                        end = LocalAppSpacing.current.horizontalSpacing
                                                                           ),
                                                onClick = onNeutral
                                                     )
                                    }
                             },
            title = { OverlineText(title) },
            text = { StringText(StringResources.get(message)) },
            modifier = modifier
                    )
}

/**
 * Shared do-nothing default, so callers that omit onDismiss still pass a valid callback.
 */
object NoOpAction : () -> Unit
{
    override fun invoke() {}
}
