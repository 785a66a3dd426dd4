package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.meep.R
import app.meep.deeplink.NavigationHandler
import org.koin.compose.koinInject
import viewmodel.ScreenViewModel

/**
 * Destination whose content is drawn by an injected [ScreenViewModel]
 */
object ViewModelScreenLambda {

    /**
     * Builds the destination content; up navigates with [navigator]
     */
    operator fun invoke(navigator: NavigationHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel: ScreenViewModel = koinInject()
        viewModel.Content(
            title = stringResource(R.string.simple_screen_title),
            subtitle = stringResource(R.string.simple_screen_subtitle),
            onUpClicked = navigator::up
        )
    }
}
