/*
 * Adapts the banner's dismiss action into AnimatedVisibility content. When shown, it draws a
 * TextActionButton padded on every side by the theme's small spacing.
 */
package app.meep.vtc

import app.theme.LocalAppSpacing
import app.ui.buttons.TextActionButton
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AnimatedBannerContent(private val banner: DismissAndInvokeLambda) :
    (@Composable (AnimatedVisibilityScope) -> Unit) {
    /**
     * The animation scope is not used.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        TextActionButton(
            modifier = Modifier.padding(all = LocalAppSpacing.current.s),
            banner = banner
        )
    }
}
