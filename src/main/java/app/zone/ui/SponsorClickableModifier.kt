/*
 * Makes a modifier clickable so a tap opens the sponsor's url through SponsorClickAction and then
 * runs the dismiss action; taps do nothing when the sponsor has no url.
 */
package app.zone.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.meep.domain.models.zone.Sponsor
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SponsorClickableModifier(
    private val sponsor: Sponsor,
    private val context: Context,
    private val onDismiss: DismissAction,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so one interaction source is reused across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Indication is null, so taps show no ripple or other visual feedback.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = SponsorClickAction(sponsor, context, onDismiss),
        )
    }
}
