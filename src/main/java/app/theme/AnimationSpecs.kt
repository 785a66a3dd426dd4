package app.theme

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

typealias NavBuilderScope = AnimatedContentTransitionScope<NavBackStackEntry>

object AnimationSpecs {

    val fadeSpec: NavBuilderScope.() -> EnterTransition = {
        fadeIn(tween(500))
    }

    val sizeSpec: NavBuilderScope.() -> ExitTransition = {
        fadeOut(tween(500))
    }

    /**
     * Enter and exit offsets pass the full size either unchanged or negated, choosing the slide
     * direction.
     */
    val offsetSpec: NavBuilderScope.() -> EnterTransition = {
        slideInHorizontally { it }
    }

    val scaleSpec: NavBuilderScope.() -> EnterTransition = {
        slideInHorizontally { -it }
    }

    val floatSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutHorizontally { it }
    }

    val intSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutHorizontally { -it }
    }

    /**
     * Cross-offset variants take the unchanged size only.
     */
    val dpSpec: NavBuilderScope.() -> EnterTransition = {
        slideInVertically { it }
    }

    val rotationSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutVertically { it }
    }

    /**
     * Same 500 ms animated enter as fadeSpec, held as a plain value rather than a scope lambda.
     */
    val enterFadeSpring: EnterTransition = fadeIn(tween(500))
    val enterSlideTween: ExitTransition = fadeOut(tween(500))

    /**
     * Offset enter and exit pair, both timed at 500 ms; exitFadeSpring is an enter transition
     * despite its name.
     */
    val exitFadeSpring: EnterTransition = slideInHorizontally(tween(500)) { it }
    val exitSlideTween: ExitTransition = slideOutHorizontally(tween(500)) { it }
}
