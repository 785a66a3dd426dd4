/*
 * Opens the sponsor's link and then runs the dismiss action.
 */
package app.zone.ui

import android.content.Context
import app.meep.domain.models.zone.Sponsor
import app.util.openUrl

class SponsorClickAction(
    private val sponsor: Sponsor,
    private val context: Context,
    private val onDismiss: DismissAction,
) : () -> Unit {
    override fun invoke() {
        // With a null url neither the link is opened nor dismiss is tracked.
        sponsor.url?.let {
            openUrl(context, it)
            onDismiss()
        }
    }
}
