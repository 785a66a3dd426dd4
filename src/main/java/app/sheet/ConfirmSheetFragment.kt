/*
 * Shows a bottom sheet that hosts a themed two-button dialog built in Compose. The caller assigns
 * the public properties, and the content reads them when it is composed.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog3.TwoButtonAlertDialog
import app.meep.R
import app.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * These are plain properties rather than Compose state, so changes made after the content is
 * composed do not recompose the dialog.
 */
class ConfirmSheetFragment : BottomSheetDialogFragment() {

    var title: String = ""
    var message: String? = null
    var subtitle: String = ""
    var buttonText: String = ""
    /**
     * Runs only from the secondary button. Dismissing through the dialog's own onDismiss calls
     * dismiss without running it.
     */
    var onDismissAction: () -> Unit = {}
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // With message null and subtitle blank, the text is empty. With "A" and "B", it is
                // "A\n\nB". A primary click runs onConfirm and then dismisses. If onConfirm is
                // null, the primary button does nothing and the sheet stays open.
                TwoButtonAlertDialog(
                    title = title,
                    // The message and the subtitle stand as two paragraphs of the dialog's text.
                    message = listOfNotNull(message, subtitle.ifBlank { null }).joinToString("\n\n"),
                    // A blank button text falls back to the default label resource
                    primaryText = buttonText.ifBlank { context.getString(R.string.text_2131951880) },
                    onDismiss = ::dismiss,
                    onSecondaryButtonClick = {
                        onDismissAction()
                        dismiss()
                    },
                    onPrimaryButtonClick = onConfirm?.let { { it(); dismiss(); } } ?: {}

                )
            }
        }
    }
}
