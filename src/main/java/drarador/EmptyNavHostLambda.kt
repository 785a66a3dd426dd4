/*
 * Used as the NavHost enter transition; it ignores the scope and returns EnterTransition.None, so
 * destinations appear without animation.
 */
package drarador

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

object EmptyNavHostLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(animationScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return EnterTransition.None
  }
}
