/*
 * Used as the NavHost exit transition; it ignores the scope and returns ExitTransition.None, so
 * destinations leave without animation.
 */
package drarador

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object NoOpNavHostLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(animationScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return ExitTransition.None
  }
}
