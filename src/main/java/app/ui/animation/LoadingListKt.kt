/*
 * Shows loading placeholders that fade over to real content. LoadingSurface sizes an empty Spacer
 * and applies the placeholder modifier to it, always visible. LoadingList switches between a
 * loading branch and a loaded branch on the isLoading flag and hands all layout arguments to
 * AnimatedContentBody.
 */
package app.ui.animation

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.placeholder
import app.theme.AppSpacingValues
import app.theme.AppTheme
import androidx.compose.ui.graphics.Shape

/**
 * Height is required; width defaults to NaN, which means the surface fills the available width.
 */
@Composable
fun LoadingSurface(
    modifier: Modifier = Modifier,
    width: Float = Float.NaN,
    height: Float,
    shape: Shape = AppSpacingValues.defaultSpacing.medium,
) {
    // NaN never equals itself, so this default has to be tested with isNaN rather than ==.
    val widthM = if (width.isNaN()) {
        modifier.then(Modifier.fillMaxWidth())
    } else {
        modifier.width(width.dp)
    }

    // visible is fixed to true, so the surface always shows as a placeholder; to hide it, it must
    // be removed from composition.
    Spacer(
        widthM.height(height.dp).placeholder(
            visible = true,
            shape = shape,
        )
    )
}

/**
 * While [isLoading], [placeholderCount] placeholder surfaces in a column; then [content] in a box. The switch fades over
 * [animationDurationMillis] (0: no animation).
 */
@Composable
fun LoadingList(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    isLoading: Boolean,
    scrollable: Boolean = false,
    animationDurationMillis: Int = 0,
    placeholderCount: Int = 5,
    placeholderHeight: Float = 70f,
    placeholderShape: Shape = AppSpacingValues.defaultSpacing.medium,
    spacing: Float = AppTheme.spacing.itemSpacing.value,
    content: @Composable BoxScope.() -> Unit,
) {
    // The new branch fades in while the old one fades out, so both overlap briefly; the lambda
    // receives that branch's own Boolean, not the current isLoading.
    AnimatedContent(
        targetState = isLoading,
        transitionSpec = {
            fadeIn(tween(animationDurationMillis)) togetherWith fadeOut(tween(animationDurationMillis))
        },
        label = "LoadingList",
    ) { loading ->
        AnimatedContentBody(
            modifier, spacing, scrollable, placeholderCount, placeholderHeight, placeholderShape, contentModifier, content,
        ).invoke(this, loading)
    }
}
