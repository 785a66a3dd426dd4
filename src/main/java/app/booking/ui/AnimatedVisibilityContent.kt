/*
 * Supplies the body of an AnimatedVisibility block that draws LocationFieldsPanel for the stored
 * AutoSwitchLocationFields, padded on every side by the theme's lg spacing.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import app.theme.LocalAppSpacing
import widgets.LocationFieldsPanel

/**
 * Lambda for AnimatedVisibility content.
 * Shows the location fields panel.
 */
class AnimatedVisibilityContent(
    val content: AutoSwitchLocationFields,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing from the visibility scope or the changed flags reaches the panel, so each call
        // passes the same fixed trailing values 0 and 0.
        LocationFieldsPanel(
            Modifier
                .padding(composer.consume(LocalAppSpacing).lg),
            content,
            composer,
            0,
            0,
        )
    }
}
