/*
 * Used as the exitTransition of the NavHost in AppScreen. Being a stateless object, it ignores the
 * transition scope and serves every destination alike.
 */
package app.bottomnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// Nav host destinations disappear without an exit animation.
object NavHostLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {

        return ExitTransition.None
    }
}
