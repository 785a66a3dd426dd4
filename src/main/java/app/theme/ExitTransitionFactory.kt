package app.theme

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

// Combines the shared offset-based enter and exit transitions into one content transform
val ExitTransitionFactory: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ContentTransform = {
    ContentTransform(AnimationSpecs.exitFadeSpring, AnimationSpecs.exitSlideTween, 0f, null)
}
