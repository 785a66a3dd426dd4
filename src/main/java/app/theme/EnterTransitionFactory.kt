package app.theme

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

// Combines the shared animated enter and exit transitions into one content transform
val EnterTransitionFactory: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ContentTransform = {
    ContentTransform(AnimationSpecs.enterFadeSpring, AnimationSpecs.enterSlideTween, 0f, null)
}
