package app.theme

import androidx.compose.animation.ContentTransform
import transition.NavBuilderScope

// Combines the shared offset-based enter and exit transitions into one content transform
val ExitTransitionFactory: NavBuilderScope.() -> ContentTransform = {
    ContentTransform(AnimationSpecs.exitFadeSpring, AnimationSpecs.exitSlideTween, 0f, null)
}
