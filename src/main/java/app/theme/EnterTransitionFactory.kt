package app.theme

import androidx.compose.animation.ContentTransform
import transition.NavBuilderScope

// Combines the shared animated enter and exit transitions into one content transform
val EnterTransitionFactory: NavBuilderScope.() -> ContentTransform = {
    ContentTransform(AnimationSpecs.enterFadeSpring, AnimationSpecs.enterSlideTween, 0f, null)
}
