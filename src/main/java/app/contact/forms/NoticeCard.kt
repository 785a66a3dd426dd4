/*
 * Shows a full-size alert announcing a created ticket, with its illustration, title, description
 * and an OK button that calls onConfirm.
 */
package app.contact.forms

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.meep.R
import app.theme.AppTheme.LocalAppIllustrations

object NoticeCard {

    @Composable
    fun showNotice(ticketId: String?, onConfirm: () -> Unit) {
        AlertContent(
            modifier = Modifier.fillMaxSize(),
            illustration = LocalAppIllustrations.current.ticketCreated,
            title = stringResource(R.string.ticket_created_title),
            summary = stringResource(R.string.ticket_created_description, ticketId ?: ""),
            primaryButtonText = stringResource(R.string.ok_button),
            onPrimaryButtonClick = onConfirm,
        )
    }
}
