package ui.config

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a message dialog with one button over an activity's fragments (the top-up page's load error).
 */
object DialogHelper {
    fun showDialog(fragmentManager: FragmentManager, title: String, message: String, textBtn: String, onPositive: () -> Unit) {
        MessageDialog(title, message, textBtn, onPositive).show(fragmentManager, "DialogHelper")
    }

    class MessageDialog(
        private val title: String = "",
        private val message: String = "",
        private val textBtn: String = "",
        private val onPositive: () -> Unit = {},
    ) : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(textBtn) { _, _ -> onPositive() }
                .create()
    }
}
