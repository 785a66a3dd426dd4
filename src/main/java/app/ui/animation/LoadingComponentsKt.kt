package app.ui.animation

import androidx.compose.foundation.layout.size
import M.g_2
import W.I4_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import kotlinx.coroutines.delay
import u0.f0_2
import x.d_2
import x.m_2

@Composable
fun LoadingIndicator(
    modifier: Modifier, color: Long
) = I4_2.a(modifier, color, 2f)

@Composable
fun AnimatedBars(
    modifier: Modifier = Modifier,
    barWidth: Float = 6f,
    color: Long = AppTheme.LocalAppColors.current.materialColors.a,
    spacing: Float = 3f
) {
    // All three bars start at 0.5, which matches the first keyframe, so they begin at mid height
    // and do not jump.
    val anim1 = remember { d_2.a(0.5f) }
    val anim2 = remember { d_2.a(0.5f) }
    val anim3 = remember { d_2.a(0.5f) }
    // Each bar's height is read from its current animated value.
    val heights = listOf(anim1, anim2, anim3).map { it.d() }
    // Each bar starts 200 ms after the previous one and then repeats forever.
    listOf(anim1, anim2, anim3).forEachIndexed { idx, anim ->
        LaunchedEffect(anim) {
            delay((idx * 200).toLong())
            anim.c(
                1f, m_2.a(
                    m_2.b(
                        BarKeyframesLambda
                    ), x.f0_2.Restart
                )
            )
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = E.b_2.g(spacing),
        verticalAlignment = n0.e_2.a_2.j
    ) {
        // There is one bar per animated value, so there are always three bars.
        heights.forEach { height ->
            androidx.compose.foundation.layout.g_2.a(
                androidx.compose.foundation.b_2.a(
                    Modifier.size(barWidth),
                    f0_2.b(height, color),
                    g_2.a
                )
            )
        }
    }
}

@Composable
fun Placeholder(
    modifier: Modifier, color: Long = AppTheme.LocalAppColors.current.materialColors.a
) = I4_2.b(modifier, color, f0_2.b(0.24f, color), 0, 0)
