/*
 * Supplies ExitTransition.None for every scope, so a destination using it leaves without
 * animation; the scope argument is ignored.
 */
package app.meep.deeplink

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NoExitTransition : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(navBuilderScope: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
