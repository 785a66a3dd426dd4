package app.lottery.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.TermsAndPrivacyText
import app.ui.layout.FixedSpacer

/**
 * Lazy list item content: a spacer, the terms and privacy text for [state]
 * and another spacer.
 */
internal class VehicleItemContent(
    private val state: ListState,
    private val ctx: Context,
    private val onOpenUrl: OpenUrlAction,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Spacing is read from the theme's composition local on each composition, so the item
        // picks up the spacing of whatever theme encloses the list.
        FixedSpacer(height = AppTheme.LocalAppSpacing.current.m)
        TermsAndPrivacyText(
            state = state,
            message = { errorMessage(state, ctx, onOpenUrl) },
        )
        FixedSpacer(height = AppTheme.LocalAppSpacing.current.l)
    }
}
