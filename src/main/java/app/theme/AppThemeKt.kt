package app.theme

import androidx.compose.runtime.Composable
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
