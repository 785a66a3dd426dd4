package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import icons.Icons

/**
 * Each accessor reads the composition-local value in scope, so it must be called from composable
 * code.
 */
@Composable
fun getAnimations(): AnimationSpecs = LocalAppAnimations.current

@Composable
fun getColors(): AppColors = LocalAppColors.current

/**
 * getTypography returns the Icons value from LocalAppIconography.
 */
@Composable
fun getTypography(): Icons = LocalAppIconography.current

@Composable
fun getSpacing(): AppSpacing = LocalAppSpacing.current

@Composable
fun getIcons(): Icons = LocalAppIconography.current

@Composable
fun getTransitions(): AnimationSpecs = LocalAppAnimations.current

/** The current theme colours and spacing, read by their plain names. */
val colors: AppColors
    @JvmName("currentColors") @Composable @ReadOnlyComposable get() = LocalAppColors.current

val spacing: AppSpacing
    @JvmName("currentSpacing") @Composable @ReadOnlyComposable get() = LocalAppSpacing.current

/** The theme accessor as a local: its default is [AppTheme], whose values read the locals AppThemeContent provides. */
val LocalAppTheme = staticCompositionLocalOf { AppTheme }
