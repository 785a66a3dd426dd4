/*
 * Shows a live countdown to an expiry instant as an optional timer icon beside formatted clock
 * text, and reports expiry through a callback. ShowCountdown keeps the remaining seconds in
 * Compose state, and a LaunchedEffect keyed on that value waits a second, recomputes it and writes
 * it back, which launches the effect again. ShowCountdownWithBackground only wraps ShowCountdown
 * in a padded, rounded, full-width colored row with inverse default colors.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppTheme
import app.util2.formatClock
import kotlinx.coroutines.delay
import java.time.Instant

@Composable
fun ShowCountdown(
    modifier: Modifier = Modifier,
    expiryTime: Instant,
    autoUpdate: Boolean,
    showIcon: Boolean = true,
    iconTint: Color = AppTheme.LocalAppColors.current.contentBase,
    textColor: Color = AppTheme.LocalAppColors.current.textBase,
    @StringRes textResId: Int,
    onExpired: (() -> Unit)?,
) {
    // Whole seconds left, taken as a difference of epoch seconds: an expiry 90 s ahead gives 90,
    // and one tick later 89. It starts at zero or below when the instant has already passed.
    val seconds = remember { mutableLongStateOf(expiryTime.epochSecond - Instant.now().epochSecond) }
    // Remembered, so the guard on onExpired survives recomposition and each relaunch of the
    // effect.
    val expiredFired = remember { mutableStateOf(false) }
    // Re-runs every time the remaining seconds change, ticking once per second
    LaunchedEffect(seconds.longValue) {
        // With autoUpdate off, the value stays at its first computed number and onExpired is never
        // called.
        if (!autoUpdate) return@LaunchedEffect
        delay(1000)
        if (expiryTime.epochSecond - Instant.now().epochSecond <= 0) {
            // The value is written as zero once, so the effect relaunches at most once more, and
            // onExpired runs at most once per expiry.
            if (!expiredFired.value) {
                expiredFired.value = true
                onExpired?.invoke()
            }
            seconds.longValue = 0
            return@LaunchedEffect
        }
        seconds.longValue = expiryTime.epochSecond - Instant.now().epochSecond
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            Icon(
                painter = AppTheme.LocalAppIcons.current.timer.painter(),
                tint = iconTint,
                contentDescription = null
            )
        }
        // The string resource must take one format argument, which receives formatClock's text for
        // the current seconds.
        StringText(
            text = stringResource(textResId, formatClock(seconds.longValue)),
            color = textColor
        )
    }
}

@Composable
fun ShowCountdownWithBackground(
    modifier: Modifier = Modifier,
    expiryTime: Instant,
    autoUpdate: Boolean,
    showIcon: Boolean = true,
    iconTint: Color = AppTheme.LocalAppColors.current.contentInverse,
    textColor: Color = AppTheme.LocalAppColors.current.textInverse,
    backgroundColor: Color,
    @StringRes textResId: Int,
    onExpired: (() -> Unit)?,
) {
    // Padding before background leaves an outer margin outside the colored shape, and padding
    // after it insets the countdown inside the shape. zIndex 10 draws this row above lower
    // siblings in the same parent.
    Row(
        modifier = modifier
            .padding(AppTheme.LocalAppSpacing.current.s)
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = AppTheme.LocalAppSpacing.current.s, vertical = AppTheme.LocalAppSpacing.current.xs)
            .zIndex(10f)
    ) {
        // The inner countdown gets no modifier, so the outer row sizes and places it.
        ShowCountdown(
            expiryTime = expiryTime,
            showIcon = showIcon,
            iconTint = iconTint,
            textColor = textColor,
            textResId = textResId,
            autoUpdate = autoUpdate,
            onExpired = onExpired
        )
    }
}
