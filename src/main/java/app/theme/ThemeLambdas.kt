/*
 * Defines three composable wrappers. Each takes content and renders it inside one theme entry
 * point, so the themes can be stored and passed around as values.
 */
@file:JvmName("ThemeLambdas")

package app.theme

import androidx.compose.runtime.Composable

@JvmField
val defaultThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> ThemedPreview(content) }

@JvmField
val secondaryThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> AppThemeSystem(content) }

@JvmField
val alternateThemeLambda: @Composable (@Composable () -> Unit) -> Unit = { content -> AppThemeSystemAlt(content) }
