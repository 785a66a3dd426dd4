package journey

import app.meep.domain.models.theme.Theme
import app.theme2.ThemeStateProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's current theme (from the user's zone) and the style each theme maps to.
 */
class JourneyApi(
    val themeFactory: (Theme) -> ThemeStyle,
    themeStateProvider: ThemeStateProvider
) {
    val theme: StateFlow<Theme> = themeStateProvider.observeTheme()

    /**
     * The activity style of the current theme.
     */
    suspend fun fetchTheme(): Int = themeFactory(theme.value).style
}
