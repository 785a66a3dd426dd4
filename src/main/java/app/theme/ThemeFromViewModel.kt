package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import journey.JourneyApi
import org.koin.compose.koinInject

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
