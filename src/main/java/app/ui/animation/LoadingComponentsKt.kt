/*
 * Provides three loading visuals, drawn by default in the theme's primary color: a thin circular
 * spinner, a linear progress bar and three pulsing bars. Each bar owns a remembered Animatable
 * whose value scales its height. One effect per bar starts a staggered keyframe animation that
 * repeats without end. The row reads the values during composition, so it redraws as they change.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import kotlinx.coroutines.delay

/**
 * Thin spinner with a 2 dp stroke; the modifier has no default and must be supplied.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier, color: Color = AppTheme.LocalAppColors.current.materialColors.primary
) = CircularProgressIndicator(modifier, color, strokeWidth = 2.dp)

@Composable
fun AnimatedBars(
    modifier: Modifier = Modifier,
    barWidth: Float = 6f,
    color: Color = AppTheme.LocalAppColors.current.materialColors.primary,
    spacing: Float = 3f
) {
    // Each value starts at 0.5, matching the first keyframe, so the bars sit at half height until
    // their delay elapses.
    val anim1 = remember { Animatable(0.5f) }
    val anim2 = remember { Animatable(0.5f) }
    val anim3 = remember { Animatable(0.5f) }
    // Reading the values here subscribes this composable to them, so it recomposes on every
    // animation frame.
    val heights = listOf(anim1, anim2, anim3).map { it.value }
    // Each bar starts 200 ms after the previous one and then repeats forever.
    listOf(anim1, anim2, anim3).forEachIndexed { idx, anim ->
        LaunchedEffect(anim) {
            // Bar 0 waits 0 ms, bar 1 waits 200 ms and bar 2 waits 400 ms.
            delay((idx * 200).toLong())
            anim.animateTo(
                1f, infiniteRepeatable(
                    keyframes {
                        // The duration is one second, so the keyframes fall at 0, 250, 500 and
                        // 1000. The bar peaks at full value after a quarter of the cycle, then
                        // returns to 0.5 by the half and holds there.
                        durationMillis = 1000
                        0.5f at 0 using LinearEasing
                        1f at durationMillis / 4 using LinearEasing
                        0.5f at durationMillis / 2 using LinearEasing
                        0.5f at durationMillis using LinearEasing
                    }, RepeatMode.Restart
                )
            )
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Height is barWidth times the animated value, so with the default of 6 each bar swings
        // between 3 dp and 6 dp.
        heights.forEach { height ->
            Spacer(Modifier.size(width = barWidth.dp, height = (barWidth * height).dp).background(color))
        }
    }
}

/**
 * The track uses the same color at 24% alpha.
 */
@Composable
fun Placeholder(
    modifier: Modifier, color: Color = AppTheme.LocalAppColors.current.materialColors.primary
) = LinearProgressIndicator(modifier, color, color.copy(alpha = 0.24f))
