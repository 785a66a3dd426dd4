/*
 * Shows localized alerts in a dialog titled with the alerts string. There is no separate message;
 * every alert adds its header and then its description to one column spaced by the theme's small
 * spacing. The close button and a dismissal both call onDismiss, so the caller hides the dialog in
 * one place.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.alerts.LocalizedAlert
import app.dialog3.AlertDialog
import app.theme.AppTheme
import app.ui.BodyText
import app.ui.TitleText

/**
 * Dialog listing localized alerts, each with its header and description; its button, a tap outside
 * and back all call onDismiss.
 */
@Composable
fun showLocalizedAlerts(alerts: List<LocalizedAlert>, onDismiss: () -> Unit) {
    AlertDialog(
        title = stringResource(R.string.alerts),
        message = null,
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
                // Alerts appear in list order. An empty list leaves the column empty, so only the
                // title and the close button show.
                alerts.forEach { alert ->
                    TitleText(alert.alertHeaderText)
                    BodyText(alert.alertDescriptionText)
                }
            }
        },
        buttonText = stringResource(R.string.close),
        onDismiss = onDismiss,
        onButtonClick = onDismiss
    )
}
