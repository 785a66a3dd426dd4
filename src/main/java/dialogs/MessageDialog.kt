package dialogs

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

/** A View message dialog: a title, a message and up to two buttons, built on the platform alert dialog. */
class MessageDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun cancelable(cancelable: Boolean) {
        builder.setCancelable(cancelable)
    }

    fun setDismissible(dismissible: Boolean) = cancelable(dismissible)

    fun title(@StringRes title: Int) {
        builder.setTitle(title)
    }

    fun message(@StringRes message: Int) {
        builder.setMessage(message)
    }

    fun setMessage(message: String) {
        builder.setMessage(message)
    }

    /** The positive button ([text], OK by default) closes the dialog and runs [onClick]. */
    fun positiveButton(@StringRes text: Int = android.R.string.ok, onClick: () -> Unit) {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }

    fun setPositiveButton(@StringRes text: Int = android.R.string.ok, listener: () -> Unit) = positiveButton(text, listener)

    /** The negative button ([text], Cancel by default) closes the dialog and runs [onClick]. */
    fun negativeButton(@StringRes text: Int = android.R.string.cancel, onClick: () -> Unit) {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    fun show() {
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
