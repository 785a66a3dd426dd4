@file:JvmName("ComposableSingletons")

package Td

import app.theme.AppThemeSystem
import app.theme.AppThemeSystemAlt
import androidx.compose.runtime.Composable

/**
 * Each lambda wraps content in one theme; ThemePreviews copies these into its wrapper fields.
 */
@JvmField
val defaultThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> ThemedPreview(content) }

@JvmField
val secondaryThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> AppThemeSystem(content) }

@JvmField
val alternateThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> AppThemeSystemAlt(content) }
