/*
 * Holds reusable composable lambdas: two text renderers that both draw a string in the theme's
 * warning colour, and a LazyItemScope placeholder row that ignores its item index and uses
 * DefaultPadding as its height.
 */
package app.lantalin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.StringText
import app.ui.animation.LoadingSurface

object ReserveComposables {
    val textContentLambda: @Composable ((String) -> Unit) = {
        StringText(
            text = it,
            color = AppTheme.colors.warning,
        )
    }

    val secondaryTextLambda: @Composable ((String) -> Unit) = {
        StringText(
            text = it,
            color = AppTheme.colors.warning,
        )
    }

    // Placeholder row shown while more journeys are loading
    val reserveItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        LoadingSurface(
            height = DefaultPadding
        )
    }
}
