/*
 * Maps an app Theme to a ThemeStyle that pairs an Android style resource with a composable
 * wrapper. Sevilla and MexElBajio each get their own style and wrapper, and every other theme gets
 * the default. The wrappers are aliases of the ThemeLambdas values, and the default one renders
 * content through ThemedPreview.
 */
@file:JvmName("ThemePreviews")

package app.theme

import app.meep.R
import androidx.compose.runtime.Composable
import app.meep.domain.models.theme.Theme
import journey.ThemeStyle

@JvmField
val themeToStyle: (Theme) -> ThemeStyle = { theme ->
    when (theme) {
        Theme.Sevilla -> ThemeStyle(R.style.Theme_MapPlanner_Sevilla, secondaryThemeWrapper)
        Theme.MexElBajio -> ThemeStyle(R.style.Theme_MapPlanner_MexElBajio, alternateThemeWrapper)
        else -> ThemeStyle(R.style.Theme_MapPlanner, defaultThemeWrapper)
    }
}

@JvmField
val defaultThemeWrapper: @Composable (@Composable () -> Unit) -> Unit = defaultThemeLambda

@JvmField
val secondaryThemeWrapper: @Composable (@Composable () -> Unit) -> Unit = secondaryThemeLambda

@JvmField
val alternateThemeWrapper: @Composable (@Composable () -> Unit) -> Unit = alternateThemeLambda

@Composable
fun ThemedPreview(content: @Composable () -> Unit) {
    AppThemeContent(content = content)
}
