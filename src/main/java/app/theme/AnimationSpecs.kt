/*
 * Collects the app's shared Compose transitions. The function values run against a back-stack
 * entry's scope and build a new transition on each call, while the plain enter and exit values are
 * built once when the object is first used. The AnimatedContent transforms pair an enter with an
 * exit. Many getters just return one of these under another name, so changing a base value changes
 * every alias that reads it.
 */
package app.theme

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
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

/**
 * This is the receiver of Navigation Compose's enterTransition and exitTransition lambdas, so the
 * specs below can be passed to them as they are.
 */
typealias NavBuilderScope = AnimatedContentTransitionScope<NavBackStackEntry>

object AnimationSpecs {

    // This is a 500 ms fade-in, and sizeSpec below is its matching 500 ms fade-out.
    val fadeSpec: NavBuilderScope.() -> EnterTransition = {
        fadeIn(tween(500))
    }

    val sizeSpec: NavBuilderScope.() -> ExitTransition = {
        fadeOut(tween(500))
    }

    // Starts one full width to the right (offset +width) and slides into place, while scaleSpec
    // mirrors it from the left.
    val offsetSpec: NavBuilderScope.() -> EnterTransition = {
        slideInHorizontally { it }
    }

    val scaleSpec: NavBuilderScope.() -> EnterTransition = {
        slideInHorizontally { -it }
    }

    // Leaves one full width to the right, and intSpec leaves to the left; with no spec given, the
    // slides use Compose's default spring timing.
    val floatSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutHorizontally { it }
    }

    val intSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutHorizontally { -it }
    }

    // Enters up from one full height below, and rotationSpec leaves downward by the same distance.
    val dpSpec: NavBuilderScope.() -> EnterTransition = {
        slideInVertically { it }
    }

    val rotationSpec: NavBuilderScope.() -> ExitTransition = {
        slideOutVertically { it }
    }

    // Same 500 ms fade pair as fadeSpec and sizeSpec, but shared values instead of per-call ones;
    // EnterTransitionFactory combines these two.
    val enterFadeSpring: EnterTransition = fadeIn(tween(500))
    val enterSlideTween: ExitTransition = fadeOut(tween(500))

    // A 500 ms slide in from, and out to, one full width on the right; ExitTransitionFactory
    // combines these two.
    val exitFadeSpring: EnterTransition = slideInHorizontally(tween(500)) { it }
    val exitSlideTween: ExitTransition = slideOutHorizontally(tween(500)) { it }

    /** AnimatedContent transforms: the old content cross-fades into the new one. */
    val contentTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        fadeIn(tween(300)) togetherWith fadeOut(tween(300))
    }

    /** A modal's content slides up from the bottom over the old one, which fades out. */
    val modalTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        slideInVertically(tween(300)) { it } togetherWith fadeOut(tween(300))
    }

    /** A screen slides in from the end while the old one slides out to the start. */
    val screenTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        slideInHorizontally(tween(300)) { it } togetherWith slideOutHorizontally(tween(300)) { -it }
    }

    /** A snackbar drops in from the top while the old one rises out. */
    val snackbarTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        slideInVertically(tween(300)) { -it } togetherWith slideOutVertically(tween(300)) { -it }
    }

    /** AnimatedVisibility pairs: fading, and expanding/shrinking vertically. */
    val enterFade: EnterTransition = fadeIn(tween(300))
    val exitFade: ExitTransition = fadeOut(tween(300))
    // With no spec given, expand and shrink use Compose's default spring timing.
    val expandEnter: EnterTransition = expandVertically()
    val shrinkExit: ExitTransition = shrinkVertically()

    // The names other callers read the same transitions by.
    val fade get() = contentTransition
    // Each getter hands back the same lambda object, so every one of these names gives the 300 ms
    // cross-fade.
    val fadeThrough get() = contentTransition
    val fadeTransition get() = contentTransition
    val contentTransform get() = contentTransition
    val transitionSpec get() = contentTransition
    val contentFade get() = contentTransition
    val selectorTransform get() = contentTransition
    val modal get() = modalTransition
    val screen get() = screenTransition
    val snackbar get() = snackbarTransition
    val legsEnter: EnterTransition get() = expandEnter
    val legsExit: ExitTransition get() = shrinkExit
}
