package viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.theme.AppTheme
import app.ui.StringText
import scaffold.ScreenScaffold

/**
 * The personal-data permissions page (DetailRoute.personalDataPermissions): its bar [title], its [subtitle] text, and up.
 * Written from its one caller, app.nav.screens.ViewModelScreenLambda, which injects it and calls [Content].
 */
class ScreenViewModel : ViewModel() {
    @Composable
    fun Content(title: String, subtitle: String, onUpClicked: () -> Unit) {
        ScreenScaffold(title = title, onBack = onUpClicked) { padding ->
            StringText(text = subtitle, modifier = Modifier.padding(padding).padding(AppTheme.spacing.xl))
        }
    }
}
