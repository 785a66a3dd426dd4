/*
 * Composable wrapper that renders the sponsor section with the sponsor, a separately supplied url
 * string and the dismiss action.
 */
package app.zone.ui

import app.meep.domain.models.zone.Sponsor
import androidx.compose.runtime.Composable

class SponsorContent(
    private val sponsor: Sponsor,
    private val url: String,
    private val onDismiss: DismissAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SponsorSection(
            sponsor = sponsor,
            url = url,
            onDismiss = onDismiss,
        )
    }
}
