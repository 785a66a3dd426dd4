/*
 * Supplies theme values to composables through static composition locals and a MaterialTheme built
 * from the same values. AppThemeContent binds seven locals, then composes MaterialTheme with the
 * color scheme and typography taken from them. AppThemeSystem and AppThemeSystemAlt only change
 * the palette. The AppTheme object and the top-level aliases read these same locals, and any read
 * with no AppThemeContent above calls the throwing fallback.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColorPalettes.darkButtonStyle
import app.theme.AppColorPalettes.darkColors
import app.theme.AppColorPalettes.darkOutlinedStyle
import app.theme.AppColorPalettes.lightButtonStyle
import app.theme.AppColorPalettes.lightColors
import app.theme.AppColorPalettes.lightOutlinedStyle
import icons.Icons
import app.meep.illustration.Illustrations

/**
 * Static locals: providing a new value recomposes all content under the provider, not only
 * readers. Because each default factory throws, a missing provider fails at the first read rather
 * than yielding a default.
 */
val LocalAppTypography = staticCompositionLocalOf(AppTypographyFallback)

val LocalAppSpacing = staticCompositionLocalOf(AppSpacingFallback)

val LocalAppBorders = staticCompositionLocalOf(AppBordersFallback)

val LocalAppColors = staticCompositionLocalOf(AppColorsFallback)

val LocalAppIconography = staticCompositionLocalOf(AppIconographyFallback)

val LocalAppIllustrations = staticCompositionLocalOf(AppIllustrationsFallback)

val LocalAppAnimations = staticCompositionLocalOf(AppAnimationsFallback)

/**
 * The names other callers read the locals above by.
 */
val LocalColors get() = LocalAppColors
val LocalSpacing get() = LocalAppSpacing
/**
 * These four aliases and LocalSpacing return the same LocalAppSpacing object, so providing through
 * any alias sets the value all of them read.
 */
val LocalDimensions get() = LocalAppSpacing
val LocalDimens get() = LocalAppSpacing
val LocalIcons get() = LocalAppIconography
val LocalAppIcons get() = LocalAppIconography
val LocalIllustrations get() = LocalAppIllustrations
val LocalAnimations get() = LocalAppAnimations
val LocalAnimationSpecs get() = LocalAppAnimations
val LocalBorders get() = LocalAppBorders
val LocalAppDimens get() = LocalAppSpacing
val LocalAppDimensions get() = LocalAppSpacing
/**
 * LocalAnimations, LocalAnimationSpecs, LocalTransitions and LocalMotion are all
 * LocalAppAnimations.
 */
val LocalTransitions get() = LocalAppAnimations
val LocalMotion get() = LocalAppAnimations
/**
 * Reads the same local as LocalColors, so it gives the full AppColors value.
 */
val LocalStatusColors get() = LocalAppColors

/**
 * Colors default is chosen on each composition by system dark mode, so switching mode recomposes
 * with the other palette; other defaults are fixed values.
 */
@Composable
fun AppThemeContent(
    colors: AppColors = if (isSystemInDarkTheme()) darkColors else lightColors,
    typography: AppTypography = AppTypography(),
    spacing: AppSpacing = AppSpacing(),
    borders: AppBorders = AppBorders,
    icons: Icons = Icons,
    illustrations: Illustrations = Illustrations,
    animations: AnimationSpecs = AnimationSpecs,
    content: @Composable () -> Unit
) {
    // Locals are provided outside MaterialTheme so both the app values and the Material theme
    // reach content.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppSpacing provides spacing,
        LocalAppBorders provides borders,
        LocalAppIconography provides icons,
        LocalAppIllustrations provides illustrations,
        LocalAppAnimations provides animations
    ) {
        // Material colors and typography follow the passed app values, but shapes ignore every
        // parameter, so callers cannot change corners here.
        MaterialTheme(
            colorScheme = colors.materialColors,
            shapes = AppSpacingValues.defaultSpacing,
            typography = typography.materialTypography,
            content = content
        )
    }
}

/**
 * Same as AppThemeContent defaults except colors: the outlined palette matching system dark mode.
 */
@Composable
fun AppThemeSystem(content: @Composable () -> Unit) {
    AppThemeContent(
        colors = if (isSystemInDarkTheme()) darkOutlinedStyle else lightOutlinedStyle,
        content = content
    )
}

/**
 * Like AppThemeSystem, but with the button palettes.
 */
@Composable
fun AppThemeSystemAlt(content: @Composable () -> Unit) {
    AppThemeContent(
        colors = if (isSystemInDarkTheme()) darkButtonStyle else lightButtonStyle,
        content = content
    )
}

/**
 * Accessor of the theme values that AppThemeContent provides: the locals themselves and their current values.
 */
object AppTheme {
    /**
     * The app.theme qualifier is needed: unqualified, the name would refer to this property itself
     * instead of the top-level local.
     */
    val LocalAppColors get() = app.theme.LocalAppColors
    val LocalAppSpacing get() = app.theme.LocalAppSpacing
    val LocalAppTypography get() = app.theme.LocalAppTypography
    val LocalAppBorders get() = app.theme.LocalAppBorders
    val LocalAppIconography get() = app.theme.LocalAppIconography
    val LocalAppIllustrations get() = app.theme.LocalAppIllustrations
    val LocalAppAnimations get() = app.theme.LocalAppAnimations
    /**
     * Shorter names return the same locals as the longer ones above.
     */
    val LocalColors get() = app.theme.LocalAppColors
    val LocalSpacing get() = app.theme.LocalAppSpacing
    val LocalIllustrations get() = app.theme.LocalAppIllustrations
    val LocalIcons get() = app.theme.LocalAppIconography
    val LocalAppIcons get() = app.theme.LocalAppIconography
    val LocalDimensions get() = app.theme.LocalAppSpacing
    val LocalBorders get() = app.theme.LocalAppBorders
    val LocalTypography get() = app.theme.LocalAppTypography

    val colors: AppColors
        /**
         * Reads current; outside AppThemeContent the fallback runs, so AppTheme.colors fails with
         * "No AppColors found!".
         */
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppColors.current
    val spacing: AppSpacing
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppSpacing.current
    /**
     * dimens, dimensions and spacing return one value.
     */
    val dimens: AppSpacing
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppSpacing.current
    val dimensions: AppSpacing
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppSpacing.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppTypography.current
    val borders: AppBorders
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppBorders.current
    val icons: Icons
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppIconography.current
    /**
     * Same value as icons.
     */
    val iconography: Icons
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppIconography.current
    val illustrations: Illustrations
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppIllustrations.current
    val animations: AnimationSpecs
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppAnimations.current
    /**
     * Same value as animations.
     */
    val transitions: AnimationSpecs
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppAnimations.current

    /** `AppTheme { ... }`: composes [content] inside [AppThemeContent] with its default values. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AppThemeContent(content = content)
}
