/*
 * Shows the alert saying device location is off, with a not-now dismiss and a settings confirm
 * wired to the caller's callbacks.
 */
package app.location.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog5.AlertDialog
import app.meep.R

object LocationDisabledDialog {

    @Composable
    fun show(
        onCloseClick: () -> Unit,
        onOpenSettingsClick: () -> Unit,
        onContent: () -> Unit,
    ) {
        // Only the title is resolved to a string here; the message and button labels pass as
        // resource ids.
        AlertDialog(
            title = stringResource(R.string.device_location_disabled_title),
            message = R.string.device_location_disabled_message,
            dismissButtonTitle = R.string.lbl_not_now,
            confirmButtonTitle = R.string.action_settings,
            confirmButtonAction = onOpenSettingsClick,
            onDismiss = onCloseClick,
            onContent = onContent,
        )
    }
}
