/*
 * Builds ripple configurations for Material3 buttons: one fully transparent, and one tinted from
 * the app theme with 0.8 alpha. Button installs the transparent configuration through
 * LocalRippleConfiguration for everything in its content, while buttonColors returns the themed
 * configuration for a caller to provide. The file-level opt-in covers the experimental Material3
 * ripple APIs used here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ui.config

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** Ripple without any visible alpha, for buttons that must not flash. */
val defaultRippleConfiguration get() = ButtonDefaults.colors

/** Ripple of a button: the enabled ripple colour on a primary-coloured button, else the disabled one. */
@Composable
fun rippleConfiguration(isPrimary: Boolean) = ButtonDefaults.buttonColors(isPrimary)

object ButtonDefaults {
    // Every RippleAlpha state is 0, so nothing is drawn even when pressed.
    val colors = RippleConfiguration(
        Color.Transparent,
        RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f),
    )

    @Composable
    fun Button(
        enabled: Boolean,
        content: @Composable () -> Unit,
    ) {
        // Ripples created inside content read this composition local, so they use colors instead
        // of the theme default.
        CompositionLocalProvider(LocalRippleConfiguration provides colors) {
            content()
        }
    }

    // Reads theme colours from a composition local, so it can only run during composition. All
    // four ripple states (dragged, focused, hovered, pressed) use 0.8 alpha.
    @Composable
    fun buttonColors(enabled: Boolean): RippleConfiguration {
        val backgroundColor = if (enabled) {
            AppTheme.LocalAppColors.current.enabledRippleColor
        } else {
            AppTheme.LocalAppColors.current.disabledRippleColor
        }
        return RippleConfiguration(
            backgroundColor,
            RippleAlpha(0.8f, 0.8f, 0.8f, 0.8f)
        )
    }
}
