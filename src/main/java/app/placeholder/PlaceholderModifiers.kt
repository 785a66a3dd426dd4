/*
 * Builds loading placeholders with the accompanist placeholder library. While visible, the element
 * is filled with the theme content-variant color and a surface-variant shimmer sweeps across it.
 * The other helpers reuse this with the default medium shape, or attach feedback-free clicks
 * through ClickableLambda.
 */
package app.placeholder

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.NoInspectorInfo
import app.theme.AppSpacingValues
import app.theme.LocalAppColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * composed lets the theme lookups run in composition for each element; no inspector info is
 * recorded.
 */
fun Modifier.placeholder(
    visible: Boolean,
    shape: Shape = AppSpacingValues.defaultSpacing.medium,
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    val contentVariant = LocalAppColors.current.contentVariant

    val materialColors = LocalAppColors.current.materialColors
    // Each sweep waits 200 ms and then runs for 1700 ms, so one cycle takes 1900 ms. Restart
    // begins each cycle from the start instead of reversing.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 1700, delayMillis = 200),
        repeatMode = RepeatMode.Restart,
    )

    val shimmerHighlight =
        PlaceholderHighlight.shimmer(
            highlightColor = materialColors.surfaceVariant,
            animationSpec = animationSpec,
        )
    // When visible is false, the library draws no placeholder, so the element's own content shows.
    placeholder(
        color = contentVariant,
        shape = shape,
        highlight = shimmerHighlight,
        visible = visible,
    )
}

/**
 * Behaves the same as placeholder with its default shape, since both use the medium spacing shape.
 */
fun Modifier.placeholderDefault(
    visible: Boolean,
): Modifier =
    placeholder(
        visible = visible,
        shape = AppSpacingValues.defaultSpacing.medium,
    )


/**
 * composed runs ClickableLambda.instance for each element, so every element gets its own
 * remembered interaction source.
 */
fun Modifier.clickablePlaceholder(): Modifier =
    composed(inspectorInfo = NoInspectorInfo, factory = ClickableLambda.instance)

/**
 * Makes the element clickable, running onClick on each click.
 */
fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
