package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import icons.Icons
import app.meep.illustration.Illustrations
import journey.JourneyApi
import org.koin.compose.koinInject

/**
 * Reading any of these locals outside AppThemeContent calls its fallback, which throws instead of
 * returning a silent default.
 */
val LocalAppTypography = staticCompositionLocalOf(AppTypographyFallback)

val LocalAppSpacing = staticCompositionLocalOf(AppSpacingFallback)

val LocalAppBorders = staticCompositionLocalOf(AppBordersFallback)

val LocalAppColors = staticCompositionLocalOf(AppColorsFallback)

val LocalAppIconography = staticCompositionLocalOf(AppIconographyFallback)

val LocalAppIllustrations = staticCompositionLocalOf(AppIllustrationsFallback)

val LocalAppAnimations = staticCompositionLocalOf(AppAnimationsFallback)

@Composable
fun ThemeFromViewModel(enabled: Boolean, content: @Composable () -> Unit) {
    // The theme comes from the injected JourneyApi, so Koin must have it registered before this
    // composes.
    val viewModel = koinInject<JourneyApi>()
    // collectAsState recomposes this whenever the theme flow emits, so a new theme re-wraps the
    // content.
    val theme = viewModel.theme.collectAsState()
    // The selected theme is mapped to the wrapper that renders the content
    viewModel.themeFactory(theme.value).wrap(content)
}

@Composable
fun AppThemeContent(
    colors: AppColors = if (isSystemInDarkTheme()) darkColors else lightColors,
    typography: AppTypography = AppTypography(),
    spacing: AppSpacing = AppSpacing(),
    borders: AppBorders = AppBorders,
    icons: Icons = Icons,
    illustrations: Illustrations = Illustrations,
    animations: AppAnimations = AppAnimations,
    content: @Composable () -> Unit
) {
    // Static locals make every reader recompose when a value changes, which suits theme values
    // that rarely change.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppSpacing provides spacing,
        LocalAppBorders provides borders,
        LocalAppIconography provides icons,
        LocalAppIllustrations provides illustrations,
        LocalAppAnimations provides animations
    ) {
        // MaterialTheme sits inside the provider so Material components and App locals share the
        // same colors and typography.
        MaterialTheme(
            colorScheme = colors.materialColors,
            shapes = AppSpacingValues.defaultSpacing,
            typography = typography.materialTypography,
            content = content
        )
    }
}

@Composable
fun AppThemeSystem(content: @Composable () -> Unit) {
    // Only colors are overridden; everything else keeps the AppThemeContent defaults.
    AppThemeContent(
        colors = if (isSystemInDarkTheme()) darkOutlinedStyle else lightOutlinedStyle,
        content = content
    )
}

@Composable
fun AppThemeSystemAlt(content: @Composable () -> Unit) {
    AppThemeContent(
        colors = if (isSystemInDarkTheme()) darkButtonStyle else lightButtonStyle,
        content = content
    )
}
