/*
 * Connects the app's NavRoute to Navigation Compose. The extension unpacks a route into the
 * library's composable call, so a caller passes only the route, its content and, if needed, other
 * transitions.
 */
package app.meep.deeplink

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers [navCommand] as a destination: its uri, its required and optional arguments and its transitions.
 */
fun NavGraphBuilder.composable(
    navCommand: NavRoute,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = navCommand.enterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = navCommand.exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // The named route parameter matches the library's composable, not this extension, so the call
    // does not recurse. The plus builds one list, with the required arguments first and the
    // optional ones after.
    composable(
        route = navCommand.uri,
        arguments = navCommand.navArguments + navCommand.optionalNavArguments,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = content,
    )
}
