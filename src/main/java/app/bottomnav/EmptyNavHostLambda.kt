/*
 * Used as the enterTransition of the NavHost in AppScreen. Being a stateless object, it ignores
 * the scope and serves every transition.
 */
package app.bottomnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

// Nav host destinations appear without an enter animation.
object EmptyNavHostLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>) = EnterTransition.None
}
