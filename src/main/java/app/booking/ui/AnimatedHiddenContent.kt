/*
 * Supplies the body of an AnimatedVisibility block: while shown, it draws LocationContent around
 * the stored ZoneSelectButton, padded on every side by the theme's lg spacing.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import app.theme.LocalAppSpacing
import widgets.LocationContent

/**
 * Lambda for AnimatedVisibility content.
 * Delegates to LocationContent with the given zone select button.
 */
class AnimatedHiddenContent(
    val content: ZoneSelectButton,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Neither the visibility scope nor the incoming flags are used, so each call passes false,
        // the stored button and the fixed trailing values 0 and 2.
        LocationContent(
            Modifier
                .padding(composer.consume(LocalAppSpacing).lg),
            false,
            content,
            composer,
            0,
            2,
        )
    }
}
