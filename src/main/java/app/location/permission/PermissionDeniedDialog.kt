/*
 * Shows the alert saying location permission was denied, with a not-now dismiss and a settings
 * confirm. It matches LocationDisabledDialog except for the title and message strings.
 */
package app.location.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog5.AlertDialog
import app.meep.R

object PermissionDeniedDialog {

    @Composable
    fun show(
        onCloseClick: () -> Unit,
        onOpenSettingsClick: () -> Unit,
        onContent: () -> Unit,
    ) {
        AlertDialog(
            title = stringResource(R.string.permission_denied_title),
            message = R.string.permission_denied_message,
            dismissButtonTitle = R.string.lbl_not_now,
            confirmButtonTitle = R.string.action_settings,
            confirmButtonAction = onOpenSettingsClick,
            onDismiss = onCloseClick,
            onContent = onContent,
        )
    }
}
