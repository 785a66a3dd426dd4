/*
 * Supplies EnterTransition.None for every scope, so a destination using it appears without
 * animation; the scope argument is ignored.
 */
package app.meep.deeplink

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NoEnterTransition : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(navBuilderScope: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
